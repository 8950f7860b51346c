/*
 * Static setters that assign a UserClient, HealthProfileService, UserService and UserManager into
 * the matching fields of a BaseSettingAdapter instance, one field per method. Each stores whatever
 * value the caller passes, null included, and does nothing else.
 */
package com.weldetra.android.eve.ui.widget;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.UserManager;

public final class BaseSettingAdapter_MembersInjector {
  public static void injectUserClient(BaseSettingAdapter instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectHealthProfileService(BaseSettingAdapter instance,
      HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }

  public static void injectUserService(BaseSettingAdapter instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectUserManager(BaseSettingAdapter instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
