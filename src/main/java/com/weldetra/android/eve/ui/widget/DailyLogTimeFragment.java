/*
 * Shows a dialog for editing one date and time of day, and reports Save or delete to the host
 * activity and the target fragment. onCreateDialog merges saved state and arguments into one
 * bundle, seeds dateTime from it, and makes the two text views open a date picker and a time
 * picker. The pickers' results arrive in onDateSet and onTimeSet, which replace dateTime and
 * refresh both labels through updateDisplayedTime. Save hands the current dateTime to the activity
 * and to the target fragment, each only if it implements OnSaveListener; delete does the same with
 * OnDeleteListener and then closes the dialog.
 */
package com.weldetra.android.eve.ui.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentDailyLogTimeBinding;
import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.ui.utils.DatePickerFragment;
import com.weldetra.android.eve.ui.utils.LexieDialogFragment;
import com.weldetra.android.eve.ui.utils.TimePickerFragment;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.log.Blaster;

import org.joda.time.DateTime;

public class DailyLogTimeFragment extends LexieDialogFragment implements
    DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

  public FragmentDailyLogTimeBinding binding;
  /**
   * The value being edited. It is set in onCreateDialog and replaced by a new immutable Joda
   * DateTime on each picker callback, so read it only after the dialog has been created.
   */
  public DateTime dateTime;
  /**
   * Both pickers are null until first shown, so dismiss and isDialogShowing check for null before
   * using them.
   */
  public DatePickerFragment datePicker;
  public TimePickerFragment timePicker;

  public void showDatePicker() {
    // The date picker is given SimpleDate.now() rather than the current dateTime. Its result goes
    // through the target-fragment link with request code 1000, while the time picker gets this
    // fragment directly as its listener.
    datePicker = DatePickerFragment.newInstance(null, null, SimpleDate.now(), null);
    datePicker.setTargetFragment(this, 1000);
    datePicker.showIfNotShown(getFragmentManager(), "date picker");
  }

  public void showTimePicker() {
    timePicker = new TimePickerFragment();
    timePicker.setOnTimeSetListener(DailyLogTimeFragment.this);
    timePicker.showIfNotShown(getFragmentManager(), "time picker");
  }

  public void updateDisplayedTime() {
    // titleView shows the date in ISO yyyy-MM-dd form and dateView shows the 24-hour time, for
    // example 14:05.
    binding.titleView.setText(dateTime.toLocalDate().toString());
    binding.dateView.setText(dateTime.toLocalTime().toString("HH:mm"));
  }

  @Override
  public void dismiss() {
    // The child pickers are closed before the parent dialog so that neither is left on screen
    // after it.
    if (datePicker != null && datePicker.isDialogShowing()) datePicker.dismiss();
    if (timePicker != null && timePicker.isDialogShowing()) timePicker.dismiss();
    super.dismiss();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The superclass result is discarded; the dialog that is returned comes from the builder
    // below.
    super.onCreateDialog(savedInstanceState);

    Bundle args = new Bundle();
    // Saved state goes in first and arguments second, so when a key is in both, the argument value
    // wins.
    if (savedInstanceState != null) args.putAll(savedInstanceState);
    if (getArguments() != null) args.putAll(getArguments());

    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    int titleTag = args.getInt("title tag", 0);
    // Defaults: with no initiate date the current time in epoch millis is used, a title tag of 0
    // means no title, and the delete view is shown unless turned off.
    long initiateDateTag = args.getLong("initiate date tag", DateTime.now().getMillis());
    boolean showDeleteTag = args.getBoolean("show delete tag", true);

    if (titleTag != 0) {
      builder.setTitle(titleTag);
    }

    dateTime = new DateTime(initiateDateTag);
    ContextThemeWrapper context =
        new ContextThemeWrapper(getActivity(), R.style.DailyLogTimeFragmentStyle);
    binding = DataBindingUtil.inflate(
        LayoutInflater.from(getContext()).cloneInContext(context),
        R.layout.fragment_daily_log_time, null, false);

    updateDisplayedTime();

    binding.titleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDatePicker();
      }
    });

    binding.dateView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showTimePicker();
      }
    });

    // The end view is only hidden here; it still gets its click listener below.
    if (!showDeleteTag) {
      binding.endView.setVisibility(View.GONE);
    }

    binding.endView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getActivity() instanceof OnDeleteListener) {
          ((OnDeleteListener) getActivity()).onDelete();
        }

        // When both the activity and the target fragment implement OnDeleteListener, both are
        // notified, the activity first.
        if (getTargetFragment() != null && getTargetFragment() instanceof OnDeleteListener) {
          ((OnDeleteListener) getTargetFragment()).onDelete();
        }
        // The dialog closes even when no listener was found.
        getDialog().dismiss();
      }
    });

    builder.setView(binding.getRoot());

    builder.setPositiveButton(R.string.dialog_save, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            // Save needs no explicit dismiss because an AlertDialog closes itself after a button
            // click.
            if (getActivity() instanceof OnSaveListener) {
              ((OnSaveListener) getActivity()).onSave(dateTime);
            }

            if (getTargetFragment() != null && getTargetFragment() instanceof OnSaveListener) {
              ((OnSaveListener) getTargetFragment()).onSave(dateTime);
            }
          }
        }
    );
    builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        // Cancel only logs an event. The edited dateTime is dropped because no listener is called.
        Blaster.logEvent("button_click_log_update_cancel");
      }
    });
    return builder.create();
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // Only the date fields change; the time of day already in dateTime is kept.
    dateTime = dateTime.withDate(year, monthOfYear, dayOfMonth);
    updateDisplayedTime();
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    // Seconds and milliseconds are reset. For example, 14:05:37.250 with a pick of 9 and 30
    // becomes 09:30:00.000 on the same date.
    dateTime = dateTime.withTime(hourOfDay, minute, 0, 0);
    updateDisplayedTime();
  }

  @Override
  public boolean isDialogShowing() {
    // The dialog counts as showing while either picker is up, even if its own dialog is not.
    return super.isDialogShowing()
        || (datePicker != null && datePicker.isDialogShowing())
        || (timePicker != null && timePicker.isDialogShowing());
  }

  public interface OnDeleteListener {
    void onDelete();
  }

  public interface OnSaveListener {
    void onSave(DateTime dateTime);
  }

  public interface DataItemEditable {
    void bindDataItem(DataItem dataItem);
  }
}
