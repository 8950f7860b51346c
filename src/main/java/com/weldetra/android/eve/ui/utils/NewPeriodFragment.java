/*
 * Shows a dialog asking whether a new period has begun. Yes opens a DatePickerFragment whose
 * earliest date comes from the last cycle in PredictionEngine. onDateSet turns the chosen day into
 * a new Period with no pe and a predicted end periodLength days long, adds it through
 * PeriodService and posts PeriodBeginConfirmed. No shows DelayDaysPickerFragment, which stores the
 * next alert date in AppPrefs, and closes this dialog. isDialogShowing covers this dialog and both
 * pickers, so showIfNotShown treats them as one group.
 */
package com.weldetra.android.eve.ui.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentNewPeriodDialogBinding;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.event.PeriodBeginConfirmed;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.ui.picker.ListPickerFragment;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.log.Blaster;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;

import timber.log.Timber;

public class NewPeriodFragment extends LexieDialogFragment
    implements DatePickerDialog.OnDateSetListener {

  public PeriodService periodService;
  public PredictionEngine predictionEngine;
  public Context context;
  public FragmentNewPeriodDialogBinding binding;
  /**
   * Number of days in the predicted end, counting the start day; setPeriodLength replaces the
   * default of 5.
   */
  public int periodLength = 5;
  public DatePickerFragment datePickerFragment;
  public DelayDaysPickerFragment delayDaysPickerFragment;

  // Guards against handling a picked date more than once
  public boolean dateSelected = false;

  public NewPeriodFragment() {
  }

  public void onPostponeClicked() {
    // Returns before logging while an earlier postpone picker is visible, so a second tap neither
    // logs nor opens another picker.
    if (delayDaysPickerFragment != null && delayDaysPickerFragment.isDialogShowing()) return;
    Blaster.logEvent("button_click_home_pb_tooltip_no");
    delayDaysPickerFragment = new DelayDaysPickerFragment();
    delayDaysPickerFragment.showIfNotShown(getFragmentManager(), "pick postpone days");
    // This dialog closes right away; the postpone picker was shown separately through the fragment
    // manager.
    dismissAllowingStateLoss();
  }

  public void onConfirmClicked() {
    Blaster.logEvent("button_click_home_pb_tooltip_yes");
    // Unlike onPostponeClicked, the event is logged even when the tap is then ignored.
    if (datePickerFragment != null && datePickerFragment.isDialogShowing()) return;

    // Earliest selectable date: four days after the end of the last known cycle,
    // or null if there is no cycle yet or that date lies in the future.
    SimpleDate earliestDate = null;
    ArrayList<CycleInfo> cycleInfos = predictionEngine.getAllCycles();

    if (cycleInfos.size() >= 1) {
      int lastIndex = cycleInfos.size() - 1;
      CycleInfo lastCycleInfo = cycleInfos.get(lastIndex);
      SimpleDate endOfLastPeriod = lastCycleInfo.getPeriodEnd();
      // For example, a last period that ended 6 days ago gives an earliest date 2 days ago; one
      // that ended 2 days ago gives a date 2 days ahead, which the next check drops.
      earliestDate = endOfLastPeriod.plusDays(4);
    }

    if (earliestDate != null && earliestDate.isAfter(SimpleDate.now())) {
      // Logs the whole cycle list with an Exception, which carries a stack trace, and the picker
      // then opens with no earliest date.
      Timber.e(new Exception("Invalid cycle infos: " + cycleInfos.toString()),
          "Invalid cycle infos");
      earliestDate = null;
    }

    datePickerFragment =
        DatePickerFragment.newInstance(getString(R.string.gem_period_new_period_date_picker_title),
            null, SimpleDate.now(), earliestDate);
    // Request code 1000 tells this picker apart from the 1001 that EndPeriodFragment uses.
    datePickerFragment.setTargetFragment(this, 1000);
    datePickerFragment.showIfNotShown(getFragmentManager(), "pick new period date");
  }

  @Override public void onAttach(Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
        R.layout.fragment_new_period_dialog, null, false);
    // The button handlers are set in onShow, once getButton can return them; this skips the
    // automatic dismiss, so each handler decides when the dialog closes.
    builder.setPositiveButton(R.string.dialog_yes, null);
    builder.setNegativeButton(R.string.dialog_no, null);
    builder.setView(binding.getRoot());
    final AlertDialog dialog = builder.create();
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View view) {
                onConfirmClicked();
              }
            });

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View view) {
                onPostponeClicked();
              }
            });
      }
    });
    return dialog;
  }

  public void setPeriodLength(int periodLength) {
    this.periodLength = periodLength;
  }

  @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    // The flag is never cleared, so only the first date report on an instance creates a Period.
    if (dateSelected) return;
    dateSelected = true;

    SimpleDate periodBegin = new SimpleDate(year, month, dayOfMonth);
    Period period = new Period();
    period.setPb(periodBegin.toString());
    period.setPe(null);
    // The start day counts as day one: with periodLength 5 and a start on the 1st, the prediction
    // is the 5th.
    period.setPePrediction(periodBegin.plusDays(periodLength - 1).toString());
    // The insert runs with no result handler; dismissal and the event follow at once.
    periodService.addPeriod(period).subscribe();
    // Unlike dismissAllowingStateLoss in onPostponeClicked, dismiss throws if the fragment's state
    // has already been saved.
    dismiss();
    Train.getInstance().post(new PeriodBeginConfirmed());
  }

  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  /**
   * True while this dialog, the date picker or the postpone picker is visible.
   */
  @Override public boolean isDialogShowing() {
    if (super.isDialogShowing()) return true;
    if (datePickerFragment != null && datePickerFragment.isDialogShowing()) return true;
    return delayDaysPickerFragment != null && delayDaysPickerFragment.isDialogShowing();
  }

  /**
   * List picker with three choices; the chosen one sets how many days ahead the next new-period
   * alert falls.
   */
  public static class DelayDaysPickerFragment extends ListPickerFragment {

    @Override public CharSequence[] getItems() {
      return new CharSequence[] {
          getString(R.string.period_gem_question_ask_again_one_day),
          getString(R.string.period_gem_question_ask_again_five_days),
          getString(R.string.period_gem_question_ask_again_ten_days)
      };
    }

    @Override public void onItemChosen(DialogInterface dialog, int position) {
      // A position outside 0 to 2 keeps 0, which sets the alert for today.
      int daysLater = 0;
      switch (position) {
        case 0:
          daysLater = 1;
          break;
        case 1:
          daysLater = 5;
          break;
        case 2:
          daysLater = 10;
          break;
      }
      AppPrefs prefs = new AppPrefs(getActivity().getApplicationContext());
      // For example, position 1 stores the epoch seconds of today plus 5 days.
      prefs.setNextNewPeriodAlertDate(SimpleDate.now().plusDays(daysLater).getEpochSeconds());
    }

    @Override public int getTitleResId() {
      return R.string.period_gem_question_ask_again_title;
    }
  }
}
