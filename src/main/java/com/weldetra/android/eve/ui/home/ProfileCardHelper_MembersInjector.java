/*
 * Static setters that copy the user manager and the account-missing handler into
 * ProfileCardHelper's public fields, with no checks on either argument.
 */
package com.weldetra.android.eve.ui.home;

import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.prime.user.AccountMissingHandler;

public final class ProfileCardHelper_MembersInjector {
  public static void injectUserManager(ProfileCardHelper instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectAccountMissingHandler(ProfileCardHelper instance,
      AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }
}
