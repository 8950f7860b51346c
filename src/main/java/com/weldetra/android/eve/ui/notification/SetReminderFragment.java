/*
 * Lets the user edit one reminder, pill or log, held in the user's notification setting.
 * setUpViews loads the stored enabled flag, time and message into fields and views, then registers
 * listeners that update those fields as the user edits. Each switch toggle or time pick passes the
 * current time and enabled flag back to the hosting activity as an OK result. When the fragment
 * stops, saveReminderSetting writes the fields as JSON to the user record, schedules or cancels
 * the reminder and starts a sync.
 */
package com.weldetra.android.eve.ui.notification;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentSetReminderBinding;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.NotificationSetting;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.reminder.ReminderManager.ReminderType;
import com.weldetra.android.eve.sync.SyncService;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.ui.utils.TimePickerFragment;
import com.weldetra.android.eve.util.DateUtil;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.log.Blaster;
import com.google.common.base.Preconditions;

import dagger.android.support.AndroidSupportInjection;

import java.util.Calendar;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SetReminderFragment extends LexieBaseFragment {

  @Inject public ReminderManager reminderManager;
  @Inject public UserService userService;
  @Inject public UserManager userManager;
  /**
   * 1 when the reminder is on, 0 when off; saveReminderSetting schedules only when it is exactly
   * 1.
   */
  public int enabled;
  /**
   * Minutes after the start of the local day; it is loaded from the setting and replaced by each
   * time pick.
   */
  public long localTimeMins;
  /**
   * Message text; a null or empty value is left out of the saved JSON.
   */
  public String text;
  /**
   * Stays null if the arguments lack the type, and saveReminderSetting then returns without
   * saving.
   */
  public ReminderType reminderType;

  public FragmentSetReminderBinding binding;

  /**
   * Created on the first showTimePicker call and reused afterward, so its listener is attached
   * only once.
   */
  public TimePickerFragment timePickerFragment;

  public static SetReminderFragment newInstance(ReminderType reminderType) {
    Bundle args = new Bundle();
    args.putSerializable("reminder_type", reminderType);
    SetReminderFragment fragment = new SetReminderFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onAttach(Context context) {
    // Fills the @Inject fields before super.onAttach, so they are set before onViewCreated reads
    // userManager.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_reminder, container, false);
    return binding.getRoot();
  }

  @Override public void onStop() {
    super.onStop();
    // Saving on every stop persists edits whenever the screen leaves the foreground, including
    // after the up arrow finishes the activity.
    saveReminderSetting();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Removing the key listener blocks typing in the time field, so the time changes only through
    // the picker.
    binding.reminderTime.setKeyListener(null);
    binding.reminderTime.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        showTimePicker();
      }
    });
    // Tints the dropdown icon and places it at the right end of the time field.
    Drawable upArrow =
        DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.ic_dropdown));

    DrawableCompat.setTint(upArrow, ContextCompat.getColor(getContext(), R.color.ntf_edit));
    binding.reminderTime.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
    setUpViews();
  }

  public final void setUpViews() {
    if (getArguments() != null && getArguments().containsKey("reminder_type")) {
      reminderType = (ReminderType) getArguments().getSerializable("reminder_type");
      Preconditions.checkNotNull(reminderType);
      // A type other than PILL or LOG closes the screen without loading anything.
      switch (reminderType) {
        case PILL:
          loadPillReminder();
          break;
        case LOG:
          loadLogReminder();
          break;
        default:
          getActivity().finish();
          break;
      }
      // The listener is added after the load, so the stored message set there does not pass
      // through it; text keeps the stored value until the user types.
      binding.reminderMessage.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


        }

        @Override public void afterTextChanged(Editable editable) {
          Timber.i("Selected Message %s", editable.toString());
          text = editable.toString().trim();
        }
      });

      // The listener is registered after the load has called setChecked, so showing the stored
      // state neither logs an event nor sets a result.
      binding.reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
          switch (reminderType) {
            case PILL:
              Blaster.logEvent("button_click_push_setting_pill_reminder_on", "switch_on",
                  isChecked ? "1" : "0");
              break;
            case LOG:
              Blaster.logEvent("button_click_push_setting_log_reminder_on", "switch_on",
                  isChecked ? "1" : "0");
              break;
          }
          enabled = isChecked ? 1 : 0;
          // The message and time fields are editable only while the switch is on.
          binding.reminderMessage.setEnabled(isChecked);
          binding.reminderTime.setEnabled(isChecked);
          sendResult();
        }
      });
    } else {
      getActivity().finish();
    }
  }

  /**
   * Copies the log reminder's stored values into the fields and shows them; the stored enabled
   * state also decides whether the message and time can be edited.
   */
  public final void loadLogReminder() {
    NotificationSetting setting =
        userManager.getUser().getNotificationSetting(getContext());
    this.enabled = setting.getLogReminder().getEnabled();
    this.localTimeMins = setting.getLogReminder().getLocalTimeMins();
    this.text = setting.getLogReminder().getText();
    binding.reminderTitle.setText(R.string.log_reminder);
    binding.reminderTime.setText(DateUtil.formatTimeOffset(setting.getLogReminder().getLocalTimeMins()));
    binding.reminderMessage.setText(setting.getLogReminder().getText());
    binding.reminderSwitch.setChecked(setting.getLogReminder().isEnabled());
    binding.reminderMessage.setEnabled(setting.getLogReminder().isEnabled());
    binding.reminderTime.setEnabled(setting.getLogReminder().isEnabled());
  }

  /**
   * Same as loadLogReminder, but it reads the pill reminder and shows the pill title.
   */
  public final void loadPillReminder() {
    NotificationSetting setting =
        userManager.getUser().getNotificationSetting(getContext());
    this.enabled = setting.getPillReminder().getEnabled();
    this.localTimeMins = setting.getPillReminder().getLocalTimeMins();
    this.text = setting.getPillReminder().getText();
    binding.reminderTitle.setText(R.string.pill_reminder);
    binding.reminderTime.setText(DateUtil.formatTimeOffset(setting.getPillReminder().getLocalTimeMins()));
    binding.reminderMessage.setText(setting.getPillReminder().getText());
    binding.reminderSwitch.setChecked(setting.getPillReminder().isEnabled());
    binding.reminderMessage.setEnabled(setting.getPillReminder().isEnabled());
    binding.reminderTime.setEnabled(setting.getPillReminder().isEnabled());
  }

  /**
   * Each call replaces the previous result. Message edits do not call this, so the caller receives
   * only local_time_mins (a long) and enabled (an int).
   */
  public final void sendResult() {
    Intent resultIntent = new Intent();
    resultIntent.putExtra("local_time_mins", localTimeMins);
    resultIntent.putExtra("enabled", enabled);
    getActivity().setResult(Activity.RESULT_OK, resultIntent);
  }

  /**
   * Example: PILL with enabled 1, localTimeMins 480 and text "Take pill" sends
   * {"pill_reminder":{"enabled":1,"local_time_mins":480,"text":"Take pill"}} as the
   * "notification_setting" update and then schedules the reminder for minute 480.
   */
  public final void saveReminderSetting() {
    if (reminderType == null) return;
    JSONObject reminderDataJson = new JSONObject();
    try {
      reminderDataJson.put("enabled", enabled);
      reminderDataJson.put("local_time_mins", localTimeMins);
      if (!TextUtils.isEmpty(text)) {
        reminderDataJson.put("text", text);
      }
      if (reminderType == ReminderType.PILL) {
        JSONObject pillReminderJson = new JSONObject();
        pillReminderJson.put("pill_reminder", reminderDataJson);
        userService.updateUserFieldAsync("notification_setting", pillReminderJson);
      } else if (reminderType == ReminderType.LOG) {
        JSONObject logReminderJson = new JSONObject();
        logReminderJson.put("log_reminder", reminderDataJson);
        userService.updateUserFieldAsync("notification_setting", logReminderJson);
      }
      // Any value other than 1 cancels the reminder.
      if (enabled == 1) {
        reminderManager.scheduleReminder(reminderType, localTimeMins);
      } else {
        reminderManager.cancelReminder(reminderType);
      }
      // The sync runs after both the update and the scheduling call.
      SyncService.startSyncFromContext(getContext());
    } catch (JSONException e) {
      // A JSONException skips the remaining steps, including the schedule or cancel call and the
      // sync.
      Timber.e(e, "SetPillReminderJsonException");
    }
  }

  public final void showTimePicker() {
    if (timePickerFragment == null) {
      timePickerFragment = new TimePickerFragment();
      timePickerFragment.setOnTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
        @Override public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
          // The calendar starts at the current instant with only the hour and minute replaced, so
          // the current seconds and milliseconds remain. Example: picking 08:30 gives 30,600,000
          // ms plus those seconds past the start of the day, and integer division by 60000 yields
          // 510.
          Calendar calendar = Calendar.getInstance();
          calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
          calendar.set(Calendar.MINUTE, minute);
          // minutes since the start of today
          localTimeMins =
              (calendar.getTimeInMillis() - SimpleDate.now().getStartOfDayMillis()) / 60000L;
          binding.reminderTime.setText(DateUtil.formatTimeOffset(localTimeMins));
          Timber.i("Selected Time in Mins : %s ", localTimeMins);
          // A time pick sends a result right away, but it is saved only when the fragment stops.
          sendResult();
        }
      });
    }
    timePickerFragment.show(getChildFragmentManager(), "reminderPick");
  }
}
