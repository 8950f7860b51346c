/*
 * Lists the stored periods newest first, with a year header row above each year, and shows a
 * header built from the last cycle and the engine's cycle length. The adapter builds its rows from
 * predictionEngine.getCycles() in reverse order, and prediction changes reload both the header and
 * the list on the main thread. Deleting a row removes it and any trailing year rows at once, tells
 * PeriodTrackerActivity about the period, then deletes it through PeriodService and asks for a
 * sync when that completes.
 */
package com.weldetra.android.eve.ui.calendar;

import android.content.Context;
import android.content.DialogInterface;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.HomePeriodListEditorBinding;
import com.weldetra.android.eve.databinding.PeriodListItemBinding;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.sync.SyncService;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.trion.data.SimpleDate;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PeriodListEditorFragment extends LexieBaseFragment {

  @Inject PeriodService periodService;
  @Inject PredictionEngine predictionEngine;
  @Inject Context context;
  HomePeriodListEditorBinding binding;
  PeriodListAdapter adapter;
  /**
   * The adapter check skips updates that arrive before onViewCreated has created the list.
   */
  PredictionEngine.PredictionListener predictionListener = new PredictionEngine.PredictionListener() {
    @Override public void onPredictionChanged() {
      if (adapter != null) {
        getActivity().runOnUiThread(new Runnable() {
          @Override public void run() {
            updateHeader();
            adapter.reloadItems();
          }
        });
      }
    }
  };

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LexieApplication.getAppComponent(getContext()).inject(this);
    // Registered in onCreate and removed in onDestroy, so the listener lives for the whole
    // fragment and not just its view.
    predictionEngine.addListener(predictionListener);
  }

  @Override public void onDestroy() {
    predictionEngine.removeListener(predictionListener);
    super.onDestroy();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.home_period_list_editor, container, false);
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    updateHeader();

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new PeriodListAdapter();
    binding.recyclerView.setAdapter(adapter);
    adapter.reloadItems();
  }

  void updateHeader() {
    List<CycleInfo> infos = predictionEngine.getCycles();
    // With no cycles the header keeps the text from its layout.
    if (infos.size() == 0) return;
    // Uses the day after the last cycle's end date, so an end on day D is shown as D+1.
    String lastOvulationDate = infos.get(infos.size() - 1).getEndDate().addDays(1)
        .toString();
    int cycleLength = predictionEngine.getCycleLength();
    binding.headerText.setText(getString(R.string.period_list_header,
        lastOvulationDate, cycleLength));
  }

  class CycleInfoWrapper {
    /**
     * Holds a year, not a list index: the shown year for header rows and the start year for period
     * rows.
     */
    int position;
    CycleInfo cycleInfo;

    public CycleInfoWrapper(int position, CycleInfo cycleInfo) {
      this.position = position;
      this.cycleInfo = cycleInfo;
    }
  }

  class PeriodListViewHolder extends RecyclerView.ViewHolder {
    PeriodListItemBinding binding;

    public PeriodListViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }
  }

  class PeriodListAdapter extends RecyclerView.Adapter {
    /**
     * inflateViewHolder ignores viewType, so both row kinds share the period_list_item layout and
     * bindViewHolder switches the parts that are visible.
     */
    final int viewTypeItem = 0;
    final int viewTypeHeader = 1;
    List<CycleInfoWrapper> wrappers = new ArrayList<>();

    @Override public int getItemCount() {
      return wrappers.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindViewHolder((PeriodListViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return inflateViewHolder(parent, viewType);
    }

    public void reloadItems() {
      wrappers.clear();
      List<CycleInfo> infos = predictionEngine.getCycles();
      ListIterator<CycleInfo> iterator = infos.listIterator(infos.size());
      // Starts one year past the current year. For example, in year Y a cycle from Y gives header
      // Y and then its row. A next cycle from Y-2 adds headers Y-1 and Y-2, so a year with no
      // cycle still gets a header. A cycle starting after Y+1 gets no header of its own.
      int i = SimpleDate.now().getYear() + 1;
      while (iterator.hasPrevious()) {
        CycleInfo info = iterator.previous();
        // Adds year rows down to the cycle's year, newest first
        for (SimpleDate date = info.getStartDate(); date.getYear() < i; ) {
          wrappers.add(new CycleInfoWrapper(--i, null));
        }
        wrappers.add(new CycleInfoWrapper(info.getStartDate().getYear(), info));
      }
      notifyDataSetChanged();
    }

    public PeriodListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
      View view =
          LayoutInflater.from(getContext()).inflate(R.layout.period_list_item, parent, false);
      return new PeriodListViewHolder(view);
    }

    public void bindViewHolder(final PeriodListViewHolder holder, int position) {
      final CycleInfoWrapper wrapper = wrappers.get(position);
      final CycleInfo cycleInfo = wrapper.cycleInfo;
      // A cycle with no Period is also drawn as a header, showing its start year.
      if (cycleInfo == null || cycleInfo.getPeriod() == null) {
        holder.binding.yearHeader.setVisibility(View.VISIBLE);
        holder.binding.deleteButton.setVisibility(View.GONE);
        holder.binding.title.setText(String.valueOf(wrapper.position));
      } else {
        holder.binding.yearHeader.setVisibility(View.GONE);
        holder.binding.deleteButton.setVisibility(View.VISIBLE);
        SimpleDate start = SimpleDate.parse(cycleInfo.getPeriod().getPb());
        SimpleDate end = SimpleDate.parse(cycleInfo.getPeriod().getPeOrPredicted());
        holder.binding.title.setText(SimpleDate.formatRange(start, end));
        holder.binding.cycleLength.setText(String.valueOf(cycleInfo.getCycleLength()));
        holder.binding.periodLength.setText(String.valueOf(cycleInfo.getPeriodLength()));
        holder.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.b(getString(R.string.periods_delete_confirm_message));
            builder.setNegativeButton(R.string.periods_delete_confirm_cancel, null);
            builder.setPositiveButton(R.string.periods_delete_confirm_ok, new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                // Reads the adapter position at click time because earlier removals shift the
                // rows; a negative value means the row is already gone, and nothing is deleted.
                int p = holder.getAdapterPosition();
                if (p < 0) return;
                Blaster.logEvent("button_click_period_list_view_del", LoggingUtil.buildParams("begin", cycleInfo.getPeriodStart()
                    .toString()));
                wrappers.remove(p);
                notifyItemRemoved(p);
                // Drops year rows left at the end of the list
                for (int e = wrappers.size(); e > 0 && wrappers.get(e - 1).cycleInfo == null;) {
                  wrappers.remove(e - 1);
                  notifyItemRemoved(--e);
                }
                ((PeriodTrackerActivity) getActivity()).updateCalendarPeriod(cycleInfo.getPeriod());
                periodService.deletePeriod(cycleInfo.getPeriod().getUuid()).a(AndroidSchedulers.mainThread())
                      .b(new Action1<Void>() {
                        @Override public void call(Void aVoid) {
                          SyncService.requestSync(context);
                        }
                      });
              }
            });
            builder.create().show();
          }
        });
      }
    }

    @Override public int getItemViewType(int position) {
      // The row kind depends only on whether the wrapper holds a CycleInfo.
      return wrappers.get(position).cycleInfo == null ? viewTypeHeader : viewTypeItem;
    }
  }
}
