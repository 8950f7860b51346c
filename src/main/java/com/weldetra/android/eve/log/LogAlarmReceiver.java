/*
 * Ignores the broadcast's intent and extras and starts LoggingService with an explicit intent
 * built from the receiving context.
 */
package com.weldetra.android.eve.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The alarm that LoggingService.scheduleAlarm sets: starts LoggingService to upload the logs.
 */
public class LogAlarmReceiver extends BroadcastReceiver {
  @Override public void onReceive(Context context, Intent intent) {
    context.startService(new Intent(context, LoggingService.class));
  }
}
