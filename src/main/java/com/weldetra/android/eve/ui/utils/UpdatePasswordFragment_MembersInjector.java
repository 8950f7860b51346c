/*
 * Static setters that write a UserClient and an AccountManager into an UpdatePasswordFragment's
 * public fields; updatePassword then uses them for the request and the token update.
 */
package com.weldetra.android.eve.ui.utils;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserClient;

public final class UpdatePasswordFragment_MembersInjector {
  public static void injectUserClient(UpdatePasswordFragment instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectAccountManager(UpdatePasswordFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
