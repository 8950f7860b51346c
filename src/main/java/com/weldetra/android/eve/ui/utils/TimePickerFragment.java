/*
 * Time picker dialog whose calendar field both seeds the dialog and records the last chosen time.
 * Each onTimeSet writes the hour and minute into the calendar, then forwards the same values to an
 * optional external listener.
 */
package com.weldetra.android.eve.ui.utils;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerFragment extends LexieDialogFragment implements TimePickerDialog.OnTimeSetListener {

    public TimePickerDialog.OnTimeSetListener onTimeSetListener = null;
    /**
     * Starts at the time of construction; because onTimeSet writes back into it, a dialog
     * recreated on the same instance opens at the last chosen time.
     */
    public Calendar calendar = Calendar.getInstance();

    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        this.onTimeSetListener = onTimeSetListener;
    }

    /**
     * The dialog uses 24-hour mode only when the device's time format is set to 24-hour.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the calendar's time as the default values for the picker
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute,
            DateFormat.is24HourFormat(getContext()));
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        // invoke the callback, if available
        if (onTimeSetListener != null) {
            // Fires after the calendar is updated, so a listener that reads this fragment's
            // calendar sees the new time.
            onTimeSetListener.onTimeSet(timePicker, hourOfDay, minute);
        }
    }
}
