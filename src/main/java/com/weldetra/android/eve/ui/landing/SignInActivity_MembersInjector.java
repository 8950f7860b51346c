package com.weldetra.android.eve.ui.landing;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.sync.SyncManager;

/**
 * Sets each injected field on SignInActivity; every target field must stay public and match these
 * types.
 */
public final class SignInActivity_MembersInjector {
  public static void setUserManager(SignInActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void setUserClient(SignInActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void setSyncManager(SignInActivity instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void setAccountManager(SignInActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void setPeriodService(SignInActivity instance, PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void setHealthProfileService(SignInActivity instance,
      HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }
}
