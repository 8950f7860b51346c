/*
 * Assigns the user API and the account manager to InviteForGemsActivity's public fields, with one
 * static method for each field.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;

public final class InviteForGemsActivity_MembersInjector {
  public static void injectUserApi(InviteForGemsActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectAccountManager(InviteForGemsActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
