/*
 * Static setters that assign the user service and the user manager to the matching public fields
 * of a NotificationSettingGroupActivity.
 */
package com.weldetra.android.eve.ui.notification;

import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.UserManager;

public final class NotificationSettingGroupActivity_MembersInjector {

  public static void injectUserService(NotificationSettingGroupActivity instance,
      UserService userService) {
    instance.userService = userService;
  }

  public static void injectUserManager(NotificationSettingGroupActivity instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
