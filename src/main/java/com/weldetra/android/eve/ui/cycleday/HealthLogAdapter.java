/*
 * Feeds a RecyclerView of days. The dates list gives one row per position, and cycleInfos is
 * searched for the cycle that covers each date, so the holder can number cycle and period days.
 * setData replaces both lists and redraws every row, while addDates appends to the end.
 */
package com.weldetra.android.eve.ui.cycleday;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.HealthLogItemBinding;
import com.weldetra.android.eve.model.Cycle;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.trion.data.SimpleDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is for health logs
 */
public class HealthLogAdapter extends RecyclerView.Adapter<CycleDayBindingHolder> {
  public List<SimpleDate> dates = new ArrayList<>();
  public List<CycleInfo> cycleInfos = new ArrayList<>();

  public Fragment fragment;

  public HealthLogAdapter(Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The insertion is reported at the old end before appending; with 10 dates and 5 new ones,
   * positions 10 to 14 are reported as inserted.
   */
  public void addDates(List<SimpleDate> newDates) {
    notifyItemRangeInserted(dates.size(), newDates.size());
    dates.addAll(newDates);
  }

  @Override public void onBindViewHolder(CycleDayBindingHolder holder, int position) {
    SimpleDate date = dates.get(position);
    // A date outside every known cycle is bound with null dates, which the holder shows as an
    // unknown cycle day.
    Cycle cycle = CycleInfo.findCycleForDate(cycleInfos, date);
    if (cycle == null) {
      holder.bindDates(date, null, null, position);
    } else {
      holder.bindDates(date, cycle.getPeriodBegin(), cycle.getPeriodEnd(), position);
    }
  }

  @Override public CycleDayBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    HealthLogItemBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()),
        R.layout.health_log_item,
        parent,
        false);
    // Every holder gets the same fragment, which it uses to inject itself and to start activities.
    return new CycleDayBindingHolder(binding, fragment);
  }

  public void setData(List<SimpleDate> dates, List<CycleInfo> cycleInfos) {
    this.dates = dates;
    this.cycleInfos = cycleInfos;
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return dates.size();
  }
}
