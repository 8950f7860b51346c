/*
 * Sets the accountManager and userManager fields of an existing RestRequestInterceptor; the
 * interceptor factory calls both right after construction, so the fields stay null until then.
 */
package com.weldetra.android.eve.api;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.model.UserManager;

public final class RestRequestInterceptor_MembersInjector {
  public static void injectAccountManager(
      RestRequestInterceptor instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectUserManager(
      RestRequestInterceptor instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
