/*
 * Lets the user add, change or delete a period directly on a calendar grid, and redraws the period
 * and fertile ranges from the prediction engine's cycles. Tapping a date while no edit is open
 * asks for confirmation, then preselects a range of the profile's period length and enters add
 * mode. Each range the calendar reports is kept as the pending range and opens a contextual action
 * mode on the first report. The mode's save, discard and delete items write through PeriodService,
 * ask for a sync when the write completes and clear the shared edit fields. Closing the mode
 * without picking an item saves the pending range.
 */
package com.weldetra.android.eve.ui.calendar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.weldetra.log.ErrorLogger;
import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.HomePeriodTrackBinding;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.sync.SyncService;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;
import com.google.common.collect.TreeRangeSet;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Serves both the prediction engine and the calendar view's editor callbacks, and both paths feed
 * the same edit fields declared below.
 */
public class PeriodCalEditorFragment extends LexieBaseFragment
    implements PredictionEngine.PredictionListener, GridCalendarView.PeriodEditorListener {

  @Inject PeriodService periodService;
  @Inject PredictionEngine predictionEngine;
  @Inject HealthProfileService healthProfileService;
  @Inject Context context;
  HomePeriodTrackBinding calendarBinding;
  /**
   * Keeps the last add-confirmation dialog, so that a new date tap can dismiss one that is still
   * showing before it opens another.
   */
  Dialog dialog = null;
  /**
   * Created in onViewCreated and used to post scroll work from onCalendarScrolled, so scroll
   * callbacks must not arrive before the view exists.
   */
  Handler handler;
  /**
   * True from confirming the add dialog until resetState runs; it chooses addPeriod over
   * updatePeriod on save and skips restoring an original range on discard.
   */
  boolean isAdding;
  /**
   * The latest range reported by the calendar, or null when no edit is pending; the save item
   * returns early while this is null.
   */
  Range<SimpleDate> newRange = null;
  /**
   * A copy of the first range reported while an existing period is edited; its lower endpoint, as
   * a string, is matched against each period's getPb() to find the stored period to update or
   * delete.
   */
  Range<SimpleDate> originalRange = null;
  ActionMode actionMode;
  /**
   * Handed to b on each period write, where it calls SyncService.requestSync with the injected
   * context.
   */
  Action1<Void> syncCallback = new Action1<Void>() {
    @Override public void call(Void aVoid) {
      SyncService.requestSync(context);
    }
  };
  /**
   * Set by every menu item; onDestroyActionMode runs its implicit save only while this is still
   * false.
   */
  boolean hasClickedItem = false;
  /**
   * Drives the contextual edit bar: opening it swaps the header for the edit header and stops
   * paging in PeriodTrackerActivity, and closing it enables paging again.
   */
  ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      // Clears the flag left over from an earlier mode, so that closing this one without a click
      // counts as a save.
      hasClickedItem = false;
      mode.getMenuInflater().inflate(R.menu.period_edit, menu);
      calendarBinding.header.setVisibility(View.GONE);
      calendarBinding.editHeader.setVisibility(View.VISIBLE);
      ((PeriodTrackerActivity) getActivity()).disablePaging();
      return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      // Returns false because the menu inflated at creation never changes.
      return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      hasClickedItem = true;
      // Read once here, this cycle list is used by both save and delete to find the stored period.
      List<CycleInfo> cycles = predictionEngine.getCycles();
      switch (item.getItemId()) {
        case R.id.action_save: {
          // No range has been reported yet, so there is nothing to save and the mode stays open.
          if (newRange == null) return true;
          Blaster.logEvent("button_click_period_save", LoggingUtil.buildParams("begin",
              newRange.lowerEndpoint().toString(), "end", newRange.upperEndpoint().toString()));
          // Adding creates a new period; editing updates every period whose getPb() text equals
          // the original lower endpoint.
          if (isAdding) {
            periodService.addPeriod(newRange).a(AndroidSchedulers.mainThread())
                .b(syncCallback);
          } else {
            for (CycleInfo cycle : cycles) {
              Period originalPeriod = cycle.getPeriod();
              if (originalPeriod != null
                  && originalPeriod.getPb().equals(originalRange.lowerEndpoint().toString())) {
                periodService.updatePeriod(originalPeriod.getUuid(), newRange)
                    .a(AndroidSchedulers.mainThread()).b(syncCallback);
              }
            }
          }
          // Moves the calendar's getLastPe marker forward only when the saved end is later; an
          // earlier saved end leaves the marker where it is.
          SimpleDate lastPeriodEnd = newRange.upperEndpoint();
          if (lastPeriodEnd.isAfter(calendarBinding.calendarView.getLastPe())) {
            calendarBinding.calendarView.setLastPe(lastPeriodEnd);
          }
          calendarBinding.calendarView.refresh();
          showStatus(R.string.status_save);
          // resetState must run before finish, because finish triggers onDestroyActionMode; that
          // method then finds hasClickedItem true, a null originalRange and isAdding false, so it
          // neither saves again nor restores.
          resetState();
          mode.finish();
          return true;
        }
        case R.id.action_discard: {
          // Discard drops the selection and, for an existing period, marks its original range
          // again before the ranges are reloaded from the engine.
          calendarBinding.calendarView.clearSelection();
          if (!isAdding) {
            if (originalRange == null) {
              // A missing original range is logged rather than thrown, and the calendar is simply
              // not remarked.
              ErrorLogger.logException(new Exception("original period is null"), "original period is null");
            } else {
              calendarBinding.calendarView.markRange(originalRange, false, false);
            }
          }
          showStatus(R.string.status_discard);
          refreshRanges();
          resetState();
          mode.finish();
          return true;
        }
        // Delete removes each stored period whose start matches the original one. With more than
        // one cycle the result gets the sync callback; otherwise it only gets i().
        case R.id.action_delete: {
          Blaster.logEvent("button_click_period_del");
          calendarBinding.calendarView.clearSelection();
          if (!isAdding) {
            for (CycleInfo cycleInfo : cycles) {
              Period period = cycleInfo.getPeriod();
              // A null original range stops the loop after a single log entry instead of logging
              // once per cycle.
              if (originalRange == null) {
                ErrorLogger.logException(new Exception("original period is null"), "original period is null");
                break;
              }
              if (period != null && period.getPb().equals(originalRange.lowerEndpoint().toString())) {
                if (predictionEngine.getCycles().size() > 1) {
                  periodService.deletePeriod(period.getUuid()).a(AndroidSchedulers.mainThread())
                        .b(syncCallback);
                } else {
                  periodService.deletePeriod(period.getUuid()).a(AndroidSchedulers.mainThread())
                        .i();
                }
              }
            }
          }
          showStatus(R.string.status_delete);
          resetState();
          mode.finish();
          return true;
        }
      }
      // Any other item id is reported as not handled, although hasClickedItem has already been
      // set.
      return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
      // No item was clicked, so closing the mode keeps the pending range through the same add or
      // update path as the save item.
      if (!hasClickedItem) {
        if (isAdding) {
          periodService.addPeriod(newRange).a(AndroidSchedulers.mainThread())
            .b(syncCallback);
        } else {
          for (CycleInfo cycle : predictionEngine.getCycles()) {
            Period originalPeriod = cycle.getPeriod();
            if (originalPeriod != null
                && originalPeriod.getPb().equals(originalRange.lowerEndpoint().toString())) {
              periodService.updatePeriod(originalPeriod.getUuid(), newRange)
                .a(AndroidSchedulers.mainThread()).b(syncCallback);
            }
          }
        }

        SimpleDate lastPeriodEnd = newRange.upperEndpoint();
        if (lastPeriodEnd.isAfter(calendarBinding.calendarView.getLastPe())) {
          calendarBinding.calendarView.setLastPe(lastPeriodEnd);
        }
        calendarBinding.calendarView.refresh();
        showStatus(R.string.status_save);
        resetState();
      }

      // Runs only when edit state is still set after the branch above. The selection is dropped
      // and, for an existing period, the original range is marked again.
      if (originalRange != null) {
        calendarBinding.calendarView.clearSelection();
        if (!isAdding) {
          calendarBinding.calendarView.markRange(originalRange, false, false);
        }
        refreshRanges();
        resetState();
      } else if (isAdding) {
        calendarBinding.calendarView.clearSelection();
        refreshRanges();
        resetState();
      }
      // Clearing actionMode lets the next date tap open the add dialog, and makes
      // updateFooterVisibility show the footer again.
      actionMode = null;
      calendarBinding.editHeader.setVisibility(View.GONE);
      updateFooterVisibility();
      calendarBinding.calendarView.refresh();
      calendarBinding.calendarView.endEdit();

      ((PeriodTrackerActivity) getActivity()).enablePaging();
    }
  };

  /**
   * Ends an edit by clearing the three edit fields and restoring the normal header; it leaves the
   * calendar selection and actionMode untouched.
   */
  void resetState() {
    isAdding = false;
    newRange = null;
    originalRange = null;
    calendarBinding.header.setVisibility(View.VISIBLE);
    calendarBinding.editHeader.setVisibility(View.GONE);
  }

  /**
   * The footer is visible only while no action mode is open.
   */
  void updateFooterVisibility() {
    calendarBinding.footer.setVisibility(actionMode == null ? View.VISIBLE : View.GONE);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection happens in onCreate, so the @Inject fields are filled before onViewCreated uses
    // predictionEngine.
    LexieApplication.getAppComponent(getContext()).inject(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    calendarBinding = DataBindingUtil.inflate(inflater, R.layout.home_period_track, container, false);
    return calendarBinding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    handler = new Handler();
    // Registered here and removed in onDestroyView, so prediction callbacks are only taken while
    // calendarBinding holds a view.
    predictionEngine.addListener(this);

    setupCalendar();
  }

  @Override public void onDestroyView() {
    predictionEngine.removeListener(this);
    super.onDestroyView();
  }

  void setupCalendar() {
    calendarBinding.calendarView.setOnPeriodEditorListener(this);
    calendarBinding.calendarView.setCanSave(false);
    calendarBinding.calendarView.setOnPeriodEditorPositionListener((PeriodTrackerActivity) getActivity());
    refreshRanges();
  }

  void showPeriod(Period period) {
    calendarBinding.calendarView.setPeriod(period);
  }

  /**
   * Rebuilds the calendar's period and fertile range sets from the recent cycles. Each period
   * range runs from the cycle's period start to its Period's getPeOrPredicted() value when a
   * Period exists, and to getPeriodEnd() otherwise. TreeRangeSet merges ranges that overlap or
   * share an endpoint.
   */
  void refreshRanges() {
    List<CycleInfo> cycles = predictionEngine.getRecentCycles(Integer.MAX_VALUE);
    RangeSet<SimpleDate> pr = TreeRangeSet.create();
    RangeSet<SimpleDate> fr = TreeRangeSet.create();
    // Ends up as the end of the last cycle in list order that has a Period, or stays null when no
    // cycle has one.
    SimpleDate lastPe = null;
    for (CycleInfo cycle : cycles) {
      if (cycle.getPeriod() != null) {
        lastPe = SimpleDate.parse(cycle.getPeriod().getPeOrPredicted());
      }
      SimpleDate start = cycle.getPeriodStart();
      SimpleDate end = cycle.getPeriodEnd();
      if (cycle.getPeriod() != null) {
        end = SimpleDate.parse(cycle.getPeriod().getPeOrPredicted());
      }

      assert end != null;

      // A comparison of zero or less also accepts a one-day period whose start equals its end; a
      // start after the end is only logged.
      if (start.compareDate(end) <= 0) {
        pr.add(Range.closed(start, end));
      } else {
        ErrorLogger.logWarning("illegal period (start:%s, end:%s)", start.toString(), end.toString());
      }
      // A fertile window is added only when both of its ends are known.
      if (cycle.getFertileStart() != null && cycle.getFertileEnd() != null) {
        fr.add(Range.closed(cycle.getFertileStart(), cycle.getFertileEnd()));
      }
    }
    calendarBinding.calendarView.setLastPe(lastPe);
    calendarBinding.calendarView.setPeriodRanges(pr);
    calendarBinding.calendarView.setFertileRanges(fr);
  }

  @Override public void onPredictionChanged() {
    // runOnUiThread makes the redraw happen on the main thread, whatever thread calls the
    // listener.
    getActivity().runOnUiThread(new Runnable() {
      @Override public void run() {
        refreshRanges();
      }
    });
  }

  /**
   * Date taps are ignored while an edit is open.
   */
  @Override public void onDateSelected(final SimpleDate selectedDate) {
    if (actionMode == null) {
      // Dismisses a dialog that is still showing, so repeated taps never stack dialogs.
      if (dialog != null && dialog.isShowing()) dialog.dismiss();
      Blaster.logEvent("button_click_period_add");
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.b(R.string.period_add_new);
      builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          Blaster.logEvent("button_click_period_add_confirm", LoggingUtil.buildParams("begin",
              selectedDate.toString()));
          // Set before beginEdit and selectRange, so that a later onPeriodRangeChanged does not
          // copy the new range into originalRange.
          isAdding = true;
          calendarBinding.calendarView.beginEdit();
          int periodLength =
              healthProfileService.getInt(HealthProfileService.HealthProfileKey.PERIOD_LENGTH, 5);

          // A stored length outside 3 to 9 days falls back to 5; for example, a stored 12 is
          // logged and replaced by 5.
          if (3 > periodLength || periodLength > 9) {
            ErrorLogger.logWarning("PeriodCalEditorFragment periodLength invalid %d", periodLength);
            periodLength = 5;
          }
          // Both ends are inclusive, so a length of 5 from day D selects D through D+4.
          calendarBinding.calendarView.selectRange(selectedDate, selectedDate.addDays(periodLength - 1), false, true);
        }
      });
      builder.setNegativeButton(android.R.string.no, null);

      dialog = builder.create();
      dialog.show();
    }
  }

  /**
   * Null ranges are ignored. While an existing period is edited, only the first report is copied
   * into originalRange, and later reports only replace newRange. The first report also opens the
   * action mode, and the formatted range is passed to its b method.
   */
  @Override public void onPeriodRangeChanged(Range<SimpleDate> range) {
    if (range != null) {
      if (!isAdding && originalRange == null) {
        originalRange = Range.closed(range.lowerEndpoint(), range.upperEndpoint());
      }
      newRange = range;
      if (actionMode == null) {
        ActionMode supportActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
        actionMode = supportActionMode;
      }
      SimpleDate start = range.lowerEndpoint();
      SimpleDate end = range.upperEndpoint();
      actionMode.b(SimpleDate.formatRange(start, end));
    }
  }

  /**
   * Equal first and last positions return at once. Otherwise the work is posted to the handler.
   * For example, width 10 and an offset of 20 days give (5 - 20) / 7 = -2.14, which truncates to
   * week -2. A date in a year other than the current one is also scrolled to directly.
   */
  @Override public void onCalendarScrolled(final SimpleDate date, final int first, final int last, final int width) {
    if (first == last) return;
    handler.post(new Runnable() {
      @Override public void run() {
        final int offset = SimpleDate.now().daysBetween(date);
        // Offset in days converted to a week row relative to the middle of the view
        int weekIndex = (int) ((width / 2.f - offset) / 7);
        if (offset > 1062 && first >= 0 && last >= 0 && first < last) {
          showToast(R.string.period_too_long_hint, Toast.LENGTH_SHORT);
        }
        calendarBinding.calendarView.scrollToWeek(weekIndex);
        if (SimpleDate.now().getYear() != date.getYear() && first >= 0 && last >= 0) {
          calendarBinding.calendarView.scrollToDate(date);
        }
      }
    });
  }
}
