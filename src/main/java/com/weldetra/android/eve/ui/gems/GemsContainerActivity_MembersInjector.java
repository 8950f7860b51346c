/*
 * Static setters, each assigning one dependency to a public field of a GemsContainerActivity.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.google.gson.Gson;

public final class GemsContainerActivity_MembersInjector {
  public static void injectUserManager(GemsContainerActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectGson(GemsContainerActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectReminderManager(GemsContainerActivity instance,
      ReminderManager reminderManager) {
    instance.reminderManager = reminderManager;
  }

  /**
   * The method name says gem manager, but the value is written to the field gemsManager.
   */
  public static void injectGemManager(GemsContainerActivity instance, NewGemManager gemsManager) {
    instance.gemsManager = gemsManager;
  }

  public static void injectUserService(GemsContainerActivity instance, UserService userService) {
    instance.userService = userService;
  }
}
