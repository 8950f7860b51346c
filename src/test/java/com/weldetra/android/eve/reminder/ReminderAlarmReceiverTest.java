/*
 * Sets reminders the way a user or a sync does and sends the boot broadcast to the manifest's
 * receiver. It then fires the alarms that the receiver sets and reads the posted notifications
 * back. The second test carries two reminders through a logout and a new login.
 */
package com.weldetra.android.eve.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.reminder.ReminderManager.ReminderType;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.log.DailyLogActivity;
import com.weldetra.android.eve.ui.me.SettingsActivity;
import com.weldetra.android.eve.ui.notification.SetReminderActivity;
import com.weldetra.android.eve.ui.notification.SetReminderFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * After a reboot the manifest's reminder receiver sets the user's enabled reminder again, and
 * when its daily alarm fires the receiver shows the reminder's text; a tap opens home, then the
 * daily log. Both reminders that a user sets on one phone are hers again when she logs in on another.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmReceiverTest {
  @Test public void bootSetsTheLogReminderAndItsAlarmShowsIt() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    // The user JSON turns push notifications on and enables the log reminder with its text and its
    // local time.
    AppStart.component().userManagerProvider.get().updateFromJson(new JSONObject("{receive_push_notification: 1,"
        + " notification_setting: {log_reminder: {enabled: 1, local_time_mins: 480, text: 'Time to log'}}}"));
    Application app = RuntimeEnvironment.getApplication();
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    // Android tells only the apps that hold the permission that the phone has started
    assertTrue(java.util.Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
        PackageManager.GET_PERMISSIONS).requestedPermissions)
        .contains(android.Manifest.permission.RECEIVE_BOOT_COMPLETED));
    // The broadcast is limited to the app's package; the alarm is set asynchronously, so the test
    // waits until it is scheduled.
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
    AppStart.await(() -> !alarms.getScheduledAlarms().isEmpty());
    // Only the enabled reminder gets an alarm, and it repeats every day.
    assertEquals(1, alarms.getScheduledAlarms().size());
    assertEquals(AlarmManager.INTERVAL_DAY, alarms.getScheduledAlarms().get(0).interval);

    alarms.getScheduledAlarms().get(0).operation.send();
    // Sending the operation queues the receiver; idling the main looper runs it, and it posts the
    // notification.
    shadowOf(Looper.getMainLooper()).idle();
    Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
        .getNotification(100);
    assertEquals("Time to log", shadowOf(shown).getContentText());
    // A tap starts a stack of intents, and the second one, on top, is the daily log.
    Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
    assertEquals(DailyLogActivity.class.getName(), stack[1].getComponent().getClassName());
  }

  /** A reminder set on its screen as a user does: switched on, with her message; it is saved on leaving. */
  static void setReminder(ReminderType type, String message) {
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<SetReminderActivity> screen = Robolectric.buildActivity(SetReminderActivity.class,
        SetReminderActivity.createIntent(app, type)).setup();
    SetReminderFragment fragment = (SetReminderFragment)
        screen.get().getSupportFragmentManager().findFragmentByTag("SetReminderFragment");
    // Tapping runs the switch's click handling as a user's tap would, and the message is typed
    // after that.
    AppStart.tap(fragment.binding.reminderSwitch);
    fragment.binding.reminderMessage.setText(message);
    // Pausing and stopping the screen is what saves the reminder, and the requested sync then
    // sends it to the test server.
    screen.pause().stop();
    AppStart.runRequestedSync();
  }

  @Test public void bothRemindersComeBackOnAnotherPhone() throws Exception {
    AppStart.server();
    AppStart.logInAnn();
    // Each call saves and syncs one reminder before the next one is set.
    setReminder(ReminderType.LOG, "Log your day");
    setReminder(ReminderType.PILL, "Take the pill");

    // as on another phone, nothing of hers is left once she logs out (the settings' menu), until she logs in
    AppStart.tap(HomeStart.meRow(HomeStart.launch(), R.id.setting));
    AppStart.tapMenuItem(Robolectric.buildActivity(SettingsActivity.class, AppStart.next()).setup().get(), R.id.logout);
    AppStart.next(); // the app starts again
    // Logging in again brings her reminder settings back from the server.
    AppStart.logIn("ann@example.com", "secret1");
    Application app = RuntimeEnvironment.getApplication();
    AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    ShadowAlarmManager alarms = shadowOf(alarmManager);
    // Cancelling every alarm leaves none scheduled, as after a reboot, so the two alarms counted
    // next can only come from the boot broadcast.
    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      alarmManager.cancel(alarm.operation); // a reboot ends the alarms
    }
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
    AppStart.await(() -> alarms.getScheduledAlarms().size() == 2);
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Firing both alarms and idling once posts both notifications, which are read back under ids
    // 100 and 102.
    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      alarm.operation.send();
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Log your day", shadowOf(shadowOf(nm).getNotification(100)).getContentText());
    assertEquals("Take the pill", shadowOf(shadowOf(nm).getNotification(102)).getContentText());
  }
}
