/*
 * Static setters that assign the user API and the account manager to the matching public fields of
 * a NotificationSettingAdapter.
 */
package com.weldetra.android.eve.ui.notification;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;

public final class NotificationSettingAdapter_MembersInjector {

  public static void injectUserApi(NotificationSettingAdapter instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectAccountManager(NotificationSettingAdapter instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
