/*
 * IntentService that uploads logs through an injected LoggerManager each time it receives an
 * intent. A static helper arms a one-shot wakeup alarm that broadcasts to LogAlarmReceiver.
 */
package com.weldetra.android.eve.log;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.weldetra.android.eve.LexieApplication;

public class LoggingService extends IntentService {
  LoggerManager loggerManager;

  public LoggingService() {
    super("LoggingService");
  }

  @Override public void onCreate() {
    super.onCreate();
    // Fills loggerManager; onCreate runs before onHandleIntent, so the field is set before any
    // upload.
    LexieApplication.getComponent(this).inject(this);
  }

  @Override protected void onHandleIntent(Intent intent) {
    loggerManager.uploadLogs();
  }

  public static void scheduleAlarm(Context context) {
    AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 20,
        new Intent(context, LogAlarmReceiver.class), 0);
    // Cancelling the matching PendingIntent first means repeated calls leave only one pending
    // alarm; it fires once, 10000 ms of elapsed realtime later, and wakes the device if it is
    // asleep.
    manager.cancel(pendingIntent);
    manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 10000L,
        pendingIntent);
  }
}
