package com.weldetra.android.eve.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.log.DailyLogActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * J10: after a reboot the manifest's reminder receiver sets the user's enabled reminder again, and
 * when its daily alarm fires the receiver shows the reminder's text; a tap opens home, then the
 * daily log.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmReceiverTest {
  @Test public void bootSetsTheLogReminderAndItsAlarmShowsIt() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    AppStart.component().userManagerProvider.get().updateFromJson(new JSONObject("{receive_push_notification: 1,"
        + " notification_setting: {log_reminder: {enabled: 1, local_time_mins: 480, text: 'Time to log'}}}"));
    Application app = RuntimeEnvironment.getApplication();
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
    for (int i = 0; i < 100 && alarms.getScheduledAlarms().isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertEquals(1, alarms.getScheduledAlarms().size());
    assertEquals(AlarmManager.INTERVAL_DAY, alarms.getScheduledAlarms().get(0).interval);

    alarms.getScheduledAlarms().get(0).operation.send();
    shadowOf(Looper.getMainLooper()).idle();
    Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
        .getNotification(100);
    assertEquals("Time to log", shadowOf(shown).getContentText());
    Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
    assertEquals(DailyLogActivity.class.getName(), stack[1].getComponent().getClassName());
  }
}
