/*
 * Static setters that assign the user API and the account manager to the matching public fields of
 * a NotificationSettingActivity.
 */
package com.weldetra.android.eve.ui.notification;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;

public final class NotificationSettingActivity_MembersInjector {

  public static void injectUserApi(NotificationSettingActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectAccountManager(NotificationSettingActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
