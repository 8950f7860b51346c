/*
 * Static setters that assign the reminder manager, user service and user manager to the matching
 * public fields of a GemRefreshReminderFragment. Each setter overwrites that one field and nothing
 * more.
 */
package com.weldetra.android.eve.ui.notification;

import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.reminder.ReminderManager;

public final class GemRefreshReminderFragment_MembersInjector {

  public static void injectReminderManager(GemRefreshReminderFragment instance,
      ReminderManager reminderManager) {
    instance.reminderManager = reminderManager;
  }

  public static void injectUserService(GemRefreshReminderFragment instance,
      UserService userService) {
    instance.userService = userService;
  }

  public static void injectUserManager(GemRefreshReminderFragment instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
