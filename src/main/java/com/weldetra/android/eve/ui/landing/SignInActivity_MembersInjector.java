/*
 * Static setters, one for each @Inject field of SignInActivity, each writing its argument straight
 * into the matching public field.
 */
package com.weldetra.android.eve.ui.landing;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.sync.SyncManager;

public final class SignInActivity_MembersInjector {
  /**
   * Nothing here checks for null: a null argument leaves the field null until the activity uses
   * it.
   */
  public static void injectUserManager(SignInActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserClient(SignInActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectSyncManager(SignInActivity instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectAccountManager(SignInActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectPeriodService(SignInActivity instance, PeriodService periodService) {
    instance.periodService = periodService;
  }

  /**
   * The setters are independent, so any order works; calling one again replaces the earlier
   * dependency.
   */
  public static void injectHealthProfileService(SignInActivity instance,
      HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }
}
