/*
 * Handles reminder alarm broadcasts and the boot-completed broadcast. After injection, the boot
 * case runs on a background thread kept alive by goAsync and reschedules all reminders if the user
 * accepts push notifications. Any other intent goes to ReminderService, which shows the matching
 * notification.
 */
package com.weldetra.android.eve.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldetra.android.eve.model.UserManager;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import timber.log.Timber;

public class ReminderAlarmReceiver extends BroadcastReceiver {

  @Inject public UserManager userManager;
  @Inject public ReminderManager reminderManager;
  @Inject public ReminderService reminderService;

  @Override
  public void onReceive(Context context, final Intent intent) {
    // The fields must be injected before either branch reads them.
    AndroidInjection.inject(this, context);

    if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
      final PendingResult pendingResult = goAsync();

      new Thread() {
        @Override
        public void run() {
          Timber.i("Reminder received : boot completed");

          if (userManager.getUser().isReceivePushNotification()) {
            reminderManager.scheduleReminders(userManager);
            Timber.i("Reminder received : All reminder recovered!!!");
          }

          // finish releases the broadcast held open by goAsync and runs whether or not reminders
          // were rescheduled.
          pendingResult.finish();
        }
      }.start();

    } else {
      reminderService.handleIntent(intent);
    }
  }
}
