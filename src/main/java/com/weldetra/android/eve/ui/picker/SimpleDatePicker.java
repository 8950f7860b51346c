/*
 * Wraps the platform date picker dialog around SimpleDate values for the initial, minimum and
 * maximum dates. These values and the listener are held in plain fields set by the factory
 * methods. The chosen date is passed on to an optional listener.
 */
package com.weldetra.android.eve.ui.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;

import com.weldetra.android.eve.ui.picker.base.BasePickerFragment;
import com.weldetra.android.trion.data.SimpleDate;

/**
 * A more convenient implementation of DatePickerDialog.
 */
public class SimpleDatePicker extends BasePickerFragment implements DatePickerDialog.OnDateSetListener {

  public SimpleDate initialDate;
  public SimpleDate minDate;
  public SimpleDate maxDate;

  public DatePickerDialog.OnDateSetListener dateSetListener;

  public int titleResId;

  public SimpleDatePicker() {
  }

  public static SimpleDatePicker newInstance(SimpleDate initialDate) {
    // No range and no title.
    return newInstanceWithRange(null, null, 0, initialDate);
  }

  /**
   * The range is widened to include the initial date. For example, a minimum of March 10 with an
   * initial date of March 5 moves the minimum to March 5.
   */
  public static SimpleDatePicker newInstanceWithRange(SimpleDate minDate,
      SimpleDate maxDate, int titleResId, SimpleDate initialDate) {
    SimpleDatePicker picker = new SimpleDatePicker();

    if (minDate != null && minDate.compareTo(initialDate) > 0) {
      minDate = initialDate;
    }
    if (maxDate != null && maxDate.compareTo(initialDate) < 0) {
      maxDate = initialDate;
    }

    picker.minDate = minDate;
    picker.maxDate = maxDate;
    picker.titleResId = titleResId;
    picker.initialDate = initialDate;

    return picker;
  }

  /**
   * Android 7.0 (N) gets theme 0, the dialog's default; every other version gets the Holo light
   * theme.
   */
  public final int getDialogMode() {
    return (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) ? 0
        : DatePickerDialog.THEME_HOLO_LIGHT;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restored with its recreated screen (the phone turned), the picker has neither the dates nor
    // the listener that its caller gave it: it closes, and a tap on the row opens a new one.
    if (initialDate == null) {
      setShowsDialog(false);
      dismissAllowingStateLoss();
    }
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The platform dialog takes a zero-based month, so January is 0.
    DatePickerDialog dialog =
        new DatePickerDialog(getActivity(), getDialogMode(), this, initialDate.getYear(),
            initialDate.getZeroBasedMonth(), initialDate.getDayOfMonth());
    final DatePicker datePicker = dialog.getDatePicker();

    if (maxDate != null) {
      // The maximum is the start of maxDate's day.
      long maxMillis = maxDate.getStartOfDayMillis();
      datePicker.setMaxDate(maxMillis);
    }

    if (minDate != null) {
      // The lower bound is set one day (86,400,000 ms) before the start of minDate's day.
      long minMillis = minDate.getStartOfDayMillis() - (1 * 24 * 60 * 60 * 1000);
      datePicker.setMinDate(minMillis);
    }

    if (titleResId != 0) {
      dialog.setTitle(titleResId);
    }
    return dialog;
  }

  /**
   * The values arrive as the platform gives them, so the month is zero-based.
   */
  @Override public void onDateSet(DatePicker datePicker, int year, int month, int day) {
    if (dateSetListener != null) {
      dateSetListener.onDateSet(datePicker, year, month, day);
    }
  }
}
