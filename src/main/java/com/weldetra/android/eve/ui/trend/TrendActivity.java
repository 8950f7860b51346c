/*
 * onCreate queries the DataItems for the intent's type and value, and showTrend fills two parallel
 * lists. cycles holds the started cycles in reverse of PredictionEngine's order. loggedDays holds,
 * at the same index, the cycle days that have a log. loggedCount and cyclesWithLogs feed the
 * header, and TrendAdapter shows that header at position 0 with one row per cycle after it, each
 * drawn by TrendCycleView.
 */
package com.weldetra.android.eve.ui.trend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityTrendBinding;
import com.weldetra.android.eve.databinding.TrendCycleRowBinding;
import com.weldetra.android.eve.databinding.TrendHeaderRowBinding;
import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.log.DailyLogItem;
import com.weldetra.android.eve.ui.log.DailyLogItemUtil;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.utils.RXUtils;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * The trend of one logged answer (a DataItem type and value): how often it was logged, and on
 * which days of each cycle, newest cycle first.
 */
public class TrendActivity extends LexieBaseActivity {
  public static final String EXTRA_TYPE = "type";
  public static final String EXTRA_VALUE = "value";

  @Inject public PredictionEngine predictionEngine;
  @Inject public DataItemService dataItemService;
  public ActivityTrendBinding binding;
  public int type;
  public int value;
  public final List<CycleInfo> cycles = new ArrayList<>();
  /**
   * loggedDays.get(i) belongs to cycles.get(i). showTrend adds to both lists together, so the
   * indexes stay aligned.
   */
  public final List<Set<Integer>> loggedDays = new ArrayList<>();
  public int loggedCount;
  public int cyclesWithLogs;

  public static Intent newIntent(Context context, int type, int value) {
    return new Intent(context, TrendActivity.class).putExtra(EXTRA_TYPE, type)
        .putExtra(EXTRA_VALUE, value);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    // Missing extras fall back to 0 for both type and value.
    type = getIntent().getIntExtra(EXTRA_TYPE, 0);
    value = getIntent().getIntExtra(EXTRA_VALUE, 0);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_trend);
    enableHomeAsUp(true);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter is attached before the query returns, so until then it shows only the header,
    // with zero counts.
    binding.recyclerView.setAdapter(new TrendAdapter());
    subscribe(dataItemService.queryDataItemsAsync(type, value)
        .compose(RXUtils.<List<DataItem>>applySchedulers()), this::showTrend,
        Throwable::printStackTrace);
  }

  /** Puts each logged item on its cycle's day; items outside every cycle are only counted. */
  public void showTrend(List<DataItem> items) {
    cycles.clear();
    loggedDays.clear();
    // getAllCycles is walked from its last element to its first, so cycles ends up in reverse
    // order. Cycles with no begin date, or beginning after today, are left out.
    List<CycleInfo> all = predictionEngine.getAllCycles();
    for (int i = all.size() - 1; i >= 0; i--) {
      CycleInfo cycle = all.get(i);
      if (cycle.getCycleBegin() != null && !cycle.getCycleBegin().isAfterToday()) {
        cycles.add(cycle);
        loggedDays.add(new HashSet<Integer>());
      }
    }
    loggedCount = items.size();
    for (DataItem item : items) {
      // item.getTime() is read as epoch seconds.
      SimpleDate date = SimpleDate.fromEpochSeconds(item.getTime());
      for (int i = 0; i < cycles.size(); i++) {
        if (cycles.get(i).isDateInCycle(date)) {
          // An item goes to the first cycle that contains its date, and the loop then stops, so
          // one item marks at most one day. A date in no cycle adds only to loggedCount. Two items
          // on the same day mark that day once, since the set ignores duplicates.
          loggedDays.get(i).add(date.daysSince(cycles.get(i).getCycleBegin()));
          break;
        }
      }
    }
    // Counts the cycles with at least one marked day; for example, day sets {2, 5}, {} and {0}
    // give 2 out of 3.
    cyclesWithLogs = 0;
    for (Set<Integer> days : loggedDays) {
      if (!days.isEmpty()) {
        cyclesWithLogs++;
      }
    }
    binding.recyclerView.getAdapter().notifyDataSetChanged();
  }

  public class TrendAdapter extends RecyclerView.Adapter<BindingHolder> {
    @Override public int getItemViewType(int position) {
      // The layout id doubles as the view type, so onCreateViewHolder inflates viewType directly.
      return position == 0 ? R.layout.trend_header_row : R.layout.trend_cycle_row;
    }

    @Override public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
          viewType, parent, false));
    }

    @Override public void onBindViewHolder(BindingHolder holder, int position) {
      if (position == 0) {
        TrendHeaderRowBinding header = (TrendHeaderRowBinding) holder.binding;
        // When no answer matches type and value, the icon, primary text and screen title keep what
        // they had.
        DailyLogItem item = DailyLogItemUtil.INSTANCE.findItem(type, value);
        if (item != null) {
          header.iconView.setImageResource(item.getIconRes());
          header.primaryText.setText(item.getTitle());
          setTitle(item.getTitle());
        }
        header.secondaryText.setText(getString(R.string.trend_logged_times, loggedCount));
        header.tertiaryText.setText(
            getString(R.string.trend_cycles_with_logs, cyclesWithLogs, cycles.size()));
      } else {
        TrendCycleRowBinding row = (TrendCycleRowBinding) holder.binding;
        // Rows are shifted by one for the header: position 1 shows cycles.get(0).
        CycleInfo cycle = cycles.get(position - 1);
        row.titleView.setText(cycle.getCycleBegin().formatPattern("MMM d, yyyy"));
        row.cycleView.setCycle(cycle.getCycleLength(), loggedDays.get(position - 1));
      }
    }

    @Override public int getItemCount() {
      // The extra row is the header, which is shown even when there are no cycles.
      return cycles.size() + 1;
    }
  }

  public static class BindingHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public BindingHolder(ViewDataBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
