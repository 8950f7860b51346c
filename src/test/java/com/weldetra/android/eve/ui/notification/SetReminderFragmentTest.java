/*
 * Drives the pill reminder screen as a user would: it turns on the switch, picks 21:45 in the time
 * picker dialog and types a message. It then stops the host and checks three places: the alarm
 * manager, the local user's pill reminder and, after a sync, the server's notification setting.
 * The time is checked as minutes after midnight both in the fragment and in the synced text.
 */
package com.weldetra.android.eve.ui.notification;

import static com.weldetra.android.eve.AppStart.component;
import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Context;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import server.BackendServer;
import server.CoreRoutes;

/**
 * The pill row's reminder, switched on by a tap, set to a picked time and given a message, is
 * saved to the server and set as a daily alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class SetReminderFragmentTest {
  /**
   * With an emoji and commas in it, the contains checks below show that the message survives
   * storage and sync unchanged.
   */
  static final String MESSAGE = "Take the pill 💊 with a big glass of water, every day";

  @Test public void pillReminderSwitchedOnIsSavedAndScheduled() {
    AppStart.server();
    CoreRoutes.Account account = CoreRoutes.byToken(BackendServer.start(), AppStart.logInAnn());
    AppStart.tap(HomeStart.meRow(HomeStart.launch(), R.id.notification));
    NotificationSettingGroupActivity group = Robolectric.buildActivity(NotificationSettingGroupActivity.class,
        AppStart.next()).setup().get();
    AppStart.tap(group.findViewById(R.id.setting_pill_layout));
    ActivityController<SetReminderActivity> controller =
        Robolectric.buildActivity(SetReminderActivity.class, shadowOf(group).getNextStartedActivity()).setup();
    SetReminderFragment fragment = (SetReminderFragment)
        controller.get().getSupportFragmentManager().findFragmentByTag("SetReminderFragment");
    AppStart.tap(fragment.binding.reminderSwitch);
    // a tap on the time opens the picker, where she sets 9:45 pm
    AppStart.tap(fragment.binding.reminderTime);
    // The dialog belongs to the fragment's own time picker fragment, which the tap on the time row
    // showed.
    TimePickerDialog picker = (TimePickerDialog) fragment.timePickerFragment.getDialog();
    picker.updateTime(21, 45);
    AppStart.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    // Runs the posted time callback so localTimeMins is updated before it is read.
    ShadowLooper.idleMainLooper();
    // 21 * 60 + 45 = 1305 minutes after midnight.
    assertEquals(21 * 60 + 45, fragment.localTimeMins);
    fragment.binding.reminderMessage.setText(MESSAGE);
    // No save button is tapped; the alarm and stored message checks below come only after the host
    // is paused and stopped.
    controller.pause().stop();

    AlarmManager alarms = (AlarmManager) group.getSystemService(Context.ALARM_SERVICE);
    assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    // The local user's pill reminder is written asynchronously, hence the wait.
    await(() -> MESSAGE.equals(component().userManagerProvider.get().getUser()
        .getNotificationSetting(group).getPillReminder().getText()));
    AppStart.runRequestedSync();
    assertTrue(account.user.get("notification_setting").toString().contains(MESSAGE));
    // 1305 is the minutes value asserted above, found in the synced setting's text.
    assertTrue(account.user.get("notification_setting").toString().contains("1305"));
  }
}
