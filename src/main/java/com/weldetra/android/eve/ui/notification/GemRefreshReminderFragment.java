/*
 * Shows the gem refresh reminder description and an on/off switch, both filled from the user's
 * stored notification setting. Flipping the switch logs the click and saves the new state as a
 * nested notification_setting update, then starts a sync. It then schedules the local gem refresh
 * reminder at the stored time, or cancels it. Dependencies are injected in onAttach, so they are
 * ready before onCreateView calls setupViews.
 */
package com.weldetra.android.eve.ui.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentGemRefreshReminderBinding;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.sync.SyncService;
import com.weldetra.android.eve.ui.utils.EmojiUtil;
import com.weldetra.log.Blaster;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GemRefreshReminderFragment extends Fragment {
  @Inject public UserService userService;
  @Inject public ReminderManager reminderManager;
  @Inject public UserManager userManager;
  public FragmentGemRefreshReminderBinding binding;

  public static GemRefreshReminderFragment newInstance() {
    return new GemRefreshReminderFragment();
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach so the injected fields are set before any later
    // lifecycle step uses them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gem_refresh_reminder, container,
        false);

    setupViews();
    return binding.getRoot();
  }

  public final void setupViews() {
    // The code point is turned into a string and passed as the format argument of the description
    // text.
    String gemSticker = EmojiUtil.codePointToString(0x1F48E);
    String title = getString(R.string.gem_refresh_description, gemSticker);
    binding.titleText.setText(title);

    // The switch state is set before the listener is attached, so filling in the stored value does
    // not trigger a save or reschedule.
    binding.reminderSwitch.setChecked(userManager.getUser().getNotificationSetting(getContext())
        .getGemRefreshReminder().isEnabled());
    binding.reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Blaster.logEvent("button_click_push_setting_gem_refresh_reminder", "switch_on",
            isChecked ? "1" : "0");
        try {
          // Sends {"gem_refresh_reminder": {"enabled": 1}} when the switch is on and 0 when it is
          // off, as the value of the notification_setting field.
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("enabled", isChecked ? 1 : 0);
          JSONObject notifSettingsJson = new JSONObject();
          notifSettingsJson.put("gem_refresh_reminder", jsonObject);
          userService.updateUserFieldAsync("notification_setting", notifSettingsJson);
          SyncService.startSyncFromContext(getContext());

          // The reminder time is read from the user's stored notification setting, not from the
          // update just sent, so the reminder keeps the existing local time.
          if (isChecked) {
            long timeInMins = userManager.getUser().getNotificationSetting(getContext())
                .getGemRefreshReminder().getLocalTimeMins();
            reminderManager.scheduleReminder(ReminderManager.ReminderType.GEM_REFRESH, timeInMins);
          } else {
            reminderManager.cancelReminder(ReminderManager.ReminderType.GEM_REFRESH);
          }
        } catch (JSONException e) {
          Timber.e(e, "GemRefreshReminderJsonException");
        }
      }
    });
  }
}
