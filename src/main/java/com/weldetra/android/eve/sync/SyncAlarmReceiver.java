package com.weldetra.android.eve.sync;

import com.weldetra.log.ErrorLogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns an alarm broadcast into a sync request by handing off to SyncService. The receiver itself
 * does no sync work.
 */
public class SyncAlarmReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    ErrorLogger.debug("sync alarm received");
    SyncService.requestSync(context);
  }
}
