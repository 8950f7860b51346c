/*
 * Shows a dialog asking whether the current period has ended, for the Period passed to
 * newInstance. Yes opens a DatePickerFragment targeted at this fragment, and the date that reaches
 * onDateSet becomes the period's pe. That date is saved through PeriodService and the dialog
 * closes. No moves the pe prediction to tomorrow and saves. The period travels under the "period"
 * key in both the arguments and the saved state, and onCreateDialog loads it, so it must run
 * before either button handler. Every dismissal posts a HomePopupClosedEvent through Train.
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
import com.weldetra.android.eve.databinding.FragmentEndPeriodDialogBinding;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.event.HomePopupClosedEvent;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.log.Blaster;

import dagger.android.support.AndroidSupportInjection;

public class EndPeriodFragment extends LexieDialogFragment
    implements DatePickerDialog.OnDateSetListener {

  /**
   * Kept so that repeated Yes taps can detect a picker that is already visible.
   */
  public DatePickerFragment datePickerFragment;
  public PeriodService periodService;
  public FragmentEndPeriodDialogBinding binding;
  public Period period;

  public EndPeriodFragment() {
  }

  /**
   * Puts the period in the fragment arguments under "period", which onCreateDialog reads back,
   * including after recreation.
   */
  public static EndPeriodFragment newInstance(Period period) {
    EndPeriodFragment fragment = new EndPeriodFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("period", period);
    fragment.setArguments(bundle);
    return fragment;
  }

  public void onNoClicked() {
    Blaster.logEvent("button_click_home_pe_tooltip_no");
    // For example, a No tapped on the 10th sets the prediction to the 11th.
    period.setPePrediction(SimpleDate.now().plusDays(1).toString());
    // subscribe() starts the update with no result or error handler, and the dialog closes without
    // waiting for it.
    periodService.updatePeriod(period).subscribe();
    dismissAllowingStateLoss();
  }

  public void onYesClicked() {
    Blaster.logEvent("button_click_home_pe_tooltip_yes");
    // Ignores the tap while a picker from an earlier tap is still on screen.
    if (datePickerFragment != null && datePickerFragment.isDialogShowing()) return;
    // The picker gets today and the day after the period's pb; for example, a pb on the 3rd gives
    // the 4th.
    datePickerFragment = DatePickerFragment.newInstance(
        null,
        null,
        SimpleDate.now(),
        SimpleDate.parse(period.getPb()).plusDays(1));
    // Request code 1001 registers this fragment as the picker's target; this class implements
    // OnDateSetListener, and its onDateSet records the chosen date.
    datePickerFragment.setTargetFragment(this, 1001);
    datePickerFragment.showIfNotShown(getFragmentManager(), "pick period end date");
  }

  @Override public void onAttach(Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = new Bundle();
    // Saved state is copied first and arguments second, so when both hold "period" the argument's
    // value is the one used.
    if (savedInstanceState != null) args.putAll(savedInstanceState);
    if (getArguments() != null) args.putAll(getArguments());

    // If neither bundle holds a period, the field keeps whatever it already had.
    if (args.getSerializable("period") != null) {
      period = (Period) args.getSerializable("period");
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    binding = DataBindingUtil.inflate(
        LayoutInflater.from(getContext()), R.layout.fragment_end_period_dialog, null, false);
    // Null listeners only create the buttons. The real handlers are attached in onShow because
    // getButton returns them only once the dialog is shown, and a View.OnClickListener set there
    // skips AlertDialog's automatic dismiss, so the handlers decide when to close.
    builder.setPositiveButton(R.string.dialog_yes, null);
    builder.setNegativeButton(R.string.dialog_no, null);
    builder.setView(binding.getRoot());
    final AlertDialog dialog = builder.create();
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View view) {
                onYesClicked();
              }
            });

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View view) {
                onNoClicked();
              }
            });
      }
    });
    return dialog;
  }

  @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    SimpleDate periodEnd = new SimpleDate(year, month, dayOfMonth);
    period.setPe(periodEnd.toString());
    periodService.updatePeriod(period).subscribe();
    // dismissAllowingStateLoss lets this run even after the activity has saved its state, where
    // dismiss would throw.
    dismissAllowingStateLoss();
  }

  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Runs on every dismissal, whether from Yes, No or any other way the dialog closes.
    Train.getInstance().post(new HomePopupClosedEvent());
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Uses the same key onCreateDialog reads, so the period survives recreation.
    outState.putSerializable("period", period);
  }

  /**
   * Counts the date picker as part of this dialog, so callers see the pair as showing while either
   * one is visible.
   */
  @Override public boolean isDialogShowing() {
    if (super.isDialogShowing()) return true;
    return datePickerFragment != null && datePickerFragment.isDialogShowing();
  }
}
