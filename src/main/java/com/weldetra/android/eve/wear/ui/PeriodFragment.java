/*
 * Shows past periods as a list on the watch. setCycles filters incoming cycles into pastCycles,
 * which the list adapter reads directly: newest first, with two blank rows after the last entry.
 * pastCycles is saved to and restored from instance state so the list survives recreation.
 */
package com.weldetra.android.eve.wear.ui;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.wear.base.BaseWearFragment;
import com.weldetra.android.eve.wear.databinding.PeriodFragmentBinding;
import com.weldetra.android.eve.wear.databinding.PeriodItemBinding;
import com.weldetra.android.eve.wearlib.Cycle;
import com.weldetra.android.trion.data.SimpleDate;

import java.util.ArrayList;

public class PeriodFragment extends BaseWearFragment {
  private PeriodFragmentBinding binding;
  /**
   * Read by CycleAdapter on every getCount and getView; replaced on restore and refilled in
   * setCycles.
   */
  private ArrayList<Cycle> pastCycles = new ArrayList<>();
  private CycleAdapter cycleAdapter;

  public PeriodFragment() {
    // Required empty public constructor
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      pastCycles = savedInstanceState.getParcelableArrayList("com.weldetra.android.eve.wear.key.past_cycles");
    }

    // The adapter gets no items of its own; its count and rows come from pastCycles.
    cycleAdapter = new CycleAdapter(getActivity(), R.layout.period_item);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding = DataBindingUtil.inflate(inflater, R.layout.period_fragment, container, false);
    binding.list.setAdapter(cycleAdapter);
    return binding.getRoot();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelableArrayList("com.weldetra.android.eve.wear.key.past_cycles", pastCycles);
  }

  /**
   * Keeps only cycles whose shown dates are all present and whose period ended before today.
   * The adapter is refreshed only while visible; otherwise the list is read when the view is
   * attached.
   */
  public void setCycles(ArrayList<Cycle> cycles) {
    // Clearing in place keeps the adapter reading the same list object.
    pastCycles.clear();
    SimpleDate today = SimpleDate.now();

    // Example: a cycle with all three dates set whose period ended yesterday is kept; one whose
    // period ends today or later is dropped.
    for (Cycle cycle : cycles) {
      if (cycle.getPeriodStart() != null && cycle.getPeriodEnd() != null && today.isAfter(cycle
          .getPeriodEnd()) && cycle.getPeriodEnd() != null && cycle.getFollicularStart() != null) {
        pastCycles.add(cycle);
      }
    }

    if (isVisible()) {
      cycleAdapter.notifyDataSetChanged();
    }
  }

  class CycleAdapter extends ArrayAdapter {

    @Override public Object getItem(int position) {
      return getCycle(position);
    }

    CycleAdapter(Context context, int resource) {
      super(context, resource);
    }

    public Cycle getCycle(int position) {
      int index = pastCycles.size() - 1;
      // Reverses the order. With 3 past cycles, index is 2: position 0 returns pastCycles[2],
      // position 2 returns pastCycles[0], and positions 3 and 4 return null.
      return position <= index ? pastCycles.get(index - position) : null;
    }

    @Override public int getCount() {
      // The two extra rows have no cycle and are drawn blank.
      return pastCycles.size() + 2;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      PeriodItemBinding binding;
      if (convertView == null) {
        binding = PeriodItemBinding.inflate(LayoutInflater.from(getContext()));
        // The binding is kept as the row's tag so recycled rows reuse it instead of inflating
        // again.
        binding.getRoot().setTag(binding);
      } else {
        binding = (PeriodItemBinding) convertView.getTag();
      }

      Cycle cycle = getCycle(position);
      if (cycle == null) {
        binding.date.setText(" ");
        binding.duration.setText(" ");
      } else {
        binding.date.setText(SimpleDate.formatRange(cycle.getPeriodStart(), cycle.getPeriodEnd()));
        // The duration column shows the whole cycle's length, not the period's.
        binding.duration.setText(String.valueOf(cycle.getCycleLength()));
      }
      return binding.getRoot();
    }
  }

  public static PeriodFragment newInstance() {
    return new PeriodFragment();
  }
}
