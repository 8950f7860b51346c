/*
 * Static setters that assign each ReminderAlarmReceiver dependency straight to its public field,
 * one method per field. They do no checks, so whatever value is passed, including null, is stored.
 */
package com.weldetra.android.eve.reminder;

import com.weldetra.android.eve.model.UserManager;

public final class ReminderAlarmReceiver_MembersInjector {
  public static void injectReminderService(ReminderAlarmReceiver instance,
      ReminderService reminderService) {
    instance.reminderService = reminderService;
  }

  public static void injectReminderManager(ReminderAlarmReceiver instance,
      ReminderManager reminderManager) {
    instance.reminderManager = reminderManager;
  }

  public static void injectUserManager(ReminderAlarmReceiver instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
