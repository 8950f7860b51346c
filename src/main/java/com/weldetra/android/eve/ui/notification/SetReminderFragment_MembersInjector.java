/*
 * Static setters that each assign one of the fragment's three injected dependencies by writing its
 * public field directly, so those fields must remain public and keep their types.
 */
package com.weldetra.android.eve.ui.notification;

import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.reminder.ReminderManager;

public final class SetReminderFragment_MembersInjector {
  public static void setReminderManager(SetReminderFragment instance,
      ReminderManager reminderManager) {
    instance.reminderManager = reminderManager;
  }

  public static void setUserManager(SetReminderFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void setUserService(SetReminderFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
