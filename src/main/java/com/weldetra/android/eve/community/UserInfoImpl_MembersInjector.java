/*
 * Writes an AccountManager or a UserManager straight into the matching public field of a
 * UserInfoImpl; UserInfoImpl_Factory calls both right after construction.
 */
package com.weldetra.android.eve.community;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.model.UserManager;

public final class UserInfoImpl_MembersInjector {
  public static void injectAccountManager(UserInfoImpl instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectUserManager(UserInfoImpl instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
