/*
 * newInstance stores title, initial, max and min dates in the arguments. onCreateDialog reads them
 * back and builds a DatePickerDialog with this fragment as its listener, and onDateSet forwards
 * the picked date.
 */
package com.weldetra.android.eve.ui.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.weldetra.android.trion.data.SimpleDate;

/**
 * Date picker dialog. The picked date goes to the target fragment, or else to the host activity,
 * whichever implements DatePickerDialog.OnDateSetListener, with a one-based month as SimpleDate
 * counts it.
 */
public class DatePickerFragment extends LexieDialogFragment
    implements DatePickerDialog.OnDateSetListener {

  /**
   * Any argument may be null: no title, today as the first date shown, no upper or lower bound.
   */
  public static DatePickerFragment newInstance(String title, SimpleDate initialDate,
      SimpleDate maxDate, SimpleDate minDate) {
    DatePickerFragment fragment = new DatePickerFragment();
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putParcelable("initial", initialDate);
    args.putParcelable("max", maxDate);
    args.putParcelable("min", minDate);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The arguments are used without a null check, so the fragment must be created through
    // newInstance.
    Bundle args = getArguments();
    SimpleDate initial = args.getParcelable("initial");
    SimpleDate max = args.getParcelable("max");
    SimpleDate min = args.getParcelable("min");
    if (initial == null) initial = SimpleDate.now();
    DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, initial.getYear(),
        initial.getZeroBasedMonth(), initial.getDayOfMonth());
    // Each bound is the epoch milliseconds at the start of its day.
    if (max != null) dialog.getDatePicker().setMaxDate(max.getStartOfDayMillis());
    if (min != null) dialog.getDatePicker().setMinDate(min.getStartOfDayMillis());
    if (args.getString("title") != null) dialog.setTitle(args.getString("title"));
    return dialog;
  }

  @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    // The target fragment is tried first, then the activity; if neither implements the listener,
    // the date is dropped. Example: picking March arrives here as month 2 and is passed on as 3.
    if (getTargetFragment() instanceof DatePickerDialog.OnDateSetListener) {
      ((DatePickerDialog.OnDateSetListener) getTargetFragment())
          .onDateSet(view, year, month + 1, dayOfMonth);
    } else if (getActivity() instanceof DatePickerDialog.OnDateSetListener) {
      ((DatePickerDialog.OnDateSetListener) getActivity())
          .onDateSet(view, year, month + 1, dayOfMonth);
    }
  }
}
