/*
 * Static helpers that write each dependency straight into a public field of a RegistrationJob.
 * They are called from RegistrationJob_Factory.get(), and no null checks are made.
 */
package com.weldetra.android.eve.notification;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;

public final class RegistrationJob_MembersInjector {
  public static void injectUserApi(RegistrationJob instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectAccountManager(
      RegistrationJob instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectContext(RegistrationJob instance, Context context) {
    instance.context = context;
  }
}
