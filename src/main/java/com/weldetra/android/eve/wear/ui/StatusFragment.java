/*
 * Shows today's date, the day of the current cycle and a countdown to the next event on the first
 * page. setCycles sets the current and next cycle, which are kept in instance state. The views
 * refresh on resume, or at once if setCycles runs while the fragment is visible. today is fixed in
 * onCreate, so all day counts use the date the fragment was created.
 */
package com.weldetra.android.eve.wear.ui;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.wear.base.BaseWearFragment;
import com.weldetra.android.eve.wear.databinding.StatusFragmentBinding;
import com.weldetra.android.eve.wearlib.Cycle;
import com.weldetra.android.eve.wearlib.DateUtil;
import com.weldetra.android.trion.data.SimpleDate;

public class StatusFragment extends BaseWearFragment {
  private StatusFragmentBinding binding;
  private Cycle currentCycle;
  /**
   * Taken once in onCreate and not refreshed on resume.
   */
  private SimpleDate today;
  private Cycle nextCycle;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    today = SimpleDate.now();
    if (savedInstanceState != null) {
      currentCycle = savedInstanceState.getParcelable("com.weldetra.android.eve.wear.key.cycle.current");
      nextCycle = savedInstanceState.getParcelable("com.weldetra.android.eve.wear.key.cycle.next");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding = DataBindingUtil.inflate(inflater, R.layout.status_fragment, container, false);
    binding.date.setText(DateUtil.formatDate(today));
    return binding.getRoot();
  }

  @Override public void onResume() {
    super.onResume();
    // Both updates write to binding, which onCreateView has already set by the time onResume runs.
    updateCurrentDay();
    updateStatusText();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("com.weldetra.android.eve.wear.key.cycle.current", currentCycle);
    outState.putParcelable("com.weldetra.android.eve.wear.key.cycle.next", nextCycle);
  }

  public void setCycles(Cycle currentCycle, Cycle nextCycle) {
    this.currentCycle = currentCycle;
    this.nextCycle = nextCycle;

    // When the fragment is not visible, the new cycles are drawn at the next onResume.
    if (isVisible()) {
      updateCurrentDay();
      updateStatusText();
    }
  }

  /**
   * With no current cycle, the cycle-day text is left as it was.
   */
  private void updateCurrentDay() {
    if (currentCycle != null) {
      int cycleDay = currentCycle.getCycleDay(today);
      binding.cycleDay.setText(getString(R.string.cycle_day_, cycleDay));
    }
  }

  /**
   * Checks events in order and takes the first that applies: the current period still running, the
   * fertile window not yet started, the fertile window running. Only if none applies does it use
   * the next cycle's period start. nextDay stays -1 when nothing matches.
   */
  private void updateStatusText() {
    String nextLabel = "";
    int nextDay = -1;
    if (currentCycle != null) {
      if (currentCycle.getPeriodEnd() != null && !today.isAfter(currentCycle.getPeriodEnd())) {
        nextLabel = getString(R.string._end_in, getString(R.string.period));
        // End countdowns add 1 to the day difference; start countdowns do not.
        nextDay = currentCycle.getPeriodEnd().daysSince(today) + 1;
      } else if (currentCycle.getFollicularStart() != null && today.isBefore(currentCycle.getFollicularStart())) {
        nextLabel = getString(R.string._begin_in, getString(R.string.fertile_window));
        nextDay = currentCycle.getFollicularStart().daysSince(today);
      } else if (currentCycle.getFollicularEnd() != null && !today.isAfter(currentCycle.getFollicularEnd())) {
        nextLabel = getString(R.string._end_in, getString(R.string.fertile_window));
        nextDay = currentCycle.getFollicularEnd().daysSince(today) + 1;
      }
    }

    // The next cycle is used only when the current cycle gave no label.
    if (TextUtils.isEmpty(nextLabel) && nextCycle != null && nextCycle.getPeriodStart() != null) {
      if (today.isBefore(nextCycle.getPeriodStart())) {
        nextLabel = getString(R.string.next_period_in);
        nextDay = nextCycle.getPeriodStart().daysSince(today);
      } else if (today.isAfter(nextCycle.getPeriodStart())) {
        nextLabel = getString(R.string.period_late_by);
        nextDay = today.daysSince(nextCycle.getPeriodStart());
      } else {
        // Today is the predicted start, so only the label is set; nextDay stays -1 and no day
        // count is shown.
        nextLabel = getString(R.string.period_day);
      }
    }

    binding.nextLabel.setText(nextLabel);
    // getQuantityString picks the plural form for nextDay; 0 or less, including the -1 default,
    // clears the text.
    binding.nextDayLabel.setText(nextDay > 0 ?
        getResources().getQuantityString(R.plurals._day, nextDay, nextDay) : "");
  }

  public static StatusFragment newInstance() {
    return new StatusFragment();
  }
}
