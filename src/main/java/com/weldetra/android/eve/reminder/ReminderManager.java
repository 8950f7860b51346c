/*
 * Schedules and cancels daily repeating reminder alarms through AlarmManager. scheduleReminders
 * first cancels the log, gem-refresh and pill alarms. It then reads the user's notification
 * settings and sets one alarm for each enabled reminder at its local time of day. Each alarm is a
 * broadcast to ReminderAlarmReceiver, identified by the ReminderType request code. That code is
 * carried both as the PendingIntent request code and as the reminder_code extra, which
 * ReminderService later maps back to a type.
 */
package com.weldetra.android.eve.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.weldetra.android.eve.model.NotificationSetting;
import com.weldetra.android.eve.model.ReminderSetting;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.trion.data.SimpleDate;

import timber.log.Timber;

public class ReminderManager {
  public AlarmManager alarmManager;
  public Context context;

  public ReminderManager(Context context) {
    this.context = context;
    alarmManager = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
  }

  /**
   * Builds a PendingIntent with the same receiver component and request code that scheduleReminder
   * uses, so AlarmManager matches and removes that alarm.
   */
  public void cancelReminder(ReminderType type) {
    Intent intent = new Intent(context, ReminderAlarmReceiver.class);
    intent.putExtra("reminder_code", ReminderType.requestCodeOf(type));
    PendingIntent pendingIntent = PendingIntent
        .getBroadcast(context, type.requestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    alarmManager.cancel(pendingIntent);
    Timber.i("Reminder cancel");
  }

  public void cancelAll() {
    cancelReminder(ReminderType.LOG);
    cancelReminder(ReminderType.GEM_REFRESH);
    cancelReminder(ReminderType.PILL);
  }

  public void scheduleReminders(UserManager userManager) {
    // Cancelling first means a reminder disabled since the last call loses its alarm.
    cancelAll();

    NotificationSetting notificationSetting = userManager.getUser().getNotificationSetting(context);
    ReminderSetting setting = notificationSetting.getLogReminder();
    if (setting.isEnabled()) {
      scheduleReminder(ReminderType.LOG, setting.getLocalTimeMins());
    }

    setting = notificationSetting.getPillReminder();
    if (setting.isEnabled()) {
      scheduleReminder(ReminderType.PILL, setting.getLocalTimeMins());
    }

    setting = notificationSetting.getGemRefreshReminder();
    if (setting.isEnabled()) {
      scheduleReminder(ReminderType.GEM_REFRESH, setting.getLocalTimeMins());
    }
  }

  public void scheduleReminder(ReminderType type, long time) {
    // time is minutes after local midnight; for example, 510 gives the start of today plus
    // 30,600,000 ms, which is 8:30.
    long reminderTime =
        SimpleDate.now().getStartOfDayMillis() + 60000L * time;

    long currentTime = System.currentTimeMillis();
    Timber.i("currentTime : %s, reminderTime : %s", currentTime, reminderTime);
    if (currentTime > reminderTime) {
      // Already passed today, start from tomorrow
      reminderTime =
          SimpleDate.now().nextDay().getStartOfDayMillis() + 60000L * time;
    }

    Intent intent = new Intent(context, ReminderAlarmReceiver.class);
    intent.putExtra("reminder_code", ReminderType.requestCodeOf(type));
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(context, type.requestCode(), intent, 0);

    // Wakes the device at the wall-clock trigger time and repeats every INTERVAL_DAY after the
    // first trigger.
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, reminderTime,
        AlarmManager.INTERVAL_DAY, pendingIntent);

    Timber.i("Reminder set");
  }

  /**
   * Request codes 100 to 102 identify both alarms and notifications; codeToType maps any other
   * code, including 0, to UNDEFINED.
   */
  public enum ReminderType {
    LOG(100),
    GEM_REFRESH(101),
    PILL(102),
    UNDEFINED(0);

    private int requestCode;

    ReminderType(int requestCode) {
      this.requestCode = requestCode;
    }

    public static ReminderType codeToType(int code) {
      switch (code) {
        case 100:
          return LOG;
        case 101:
          return GEM_REFRESH;
        case 102:
          return PILL;
        default:
          return UNDEFINED;
      }
    }

    public int requestCode() {
      return requestCode;
    }

    public static int requestCodeOf(ReminderType reminderType) {
      return reminderType.requestCode;
    }
  }
}
