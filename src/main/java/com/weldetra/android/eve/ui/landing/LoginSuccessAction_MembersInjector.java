/*
 * Static setters, each storing one value in a LoginSuccessAction field, with no checks and no
 * state of their own. All nine must have run before onSuccess. The clear-and-sync chain uses the
 * manager and service fields directly, storeUser needs accountManager, and openNextScreen needs
 * periodService. A field left null fails there with a NullPointerException.
 */
package com.weldetra.android.eve.ui.landing;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;

/**
 * Sets LoginSuccessAction's injected fields, as DaggerAppComponent calls them.
 */
public final class LoginSuccessAction_MembersInjector {
  /**
   * userManager is used twice: first to clear the old data, then to store the new user's fields.
   */
  public static void injectUserManager(LoginSuccessAction instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectAccountManager(LoginSuccessAction instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * periodService is read only at the end, to choose between home and onboarding.
   */
  public static void injectPeriodService(LoginSuccessAction instance, PeriodService periodService) {
    instance.periodService = periodService;
  }

  /**
   * syncManager is passed to the clear and is also called to sync after the user is stored.
   */
  public static void injectSyncManager(LoginSuccessAction instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectHealthProfileService(LoginSuccessAction instance,
      HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }

  public static void injectPredictionEngine(LoginSuccessAction instance,
      PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectLoggerManager(LoginSuccessAction instance,
      LoggerManager loggerManager) {
    instance.loggerManager = loggerManager;
  }

  public static void injectRnUserPlanManager(LoginSuccessAction instance,
      RNUserPlanManager rnUserPlanManager) {
    instance.rnUserPlanManager = rnUserPlanManager;
  }

  public static void injectRnPubSub(LoginSuccessAction instance, RNPubSub rnPubSub) {
    instance.rnPubSub = rnPubSub;
  }
}
