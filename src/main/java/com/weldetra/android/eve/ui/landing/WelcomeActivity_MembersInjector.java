/*
 * Static setters that each assign one dependency to a public field of a WelcomeActivity, with no
 * checks and no ordering between them. Most method names match their field, but the last two carry
 * an Rn prefix that the fields lack.
 */
package com.weldetra.android.eve.ui.landing;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.BryoAPI;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;

public final class WelcomeActivity_MembersInjector {
  /**
   * A later call to any setter overwrites the field, and a null argument is stored as is.
   */
  public static void injectUserManager(WelcomeActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserClient(WelcomeActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectUserApi(WelcomeActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectSyncManager(WelcomeActivity instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectAccountManager(WelcomeActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectPredictionEngine(WelcomeActivity instance,
      PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectLoggerManager(WelcomeActivity instance, LoggerManager loggerManager) {
    instance.loggerManager = loggerManager;
  }

  public static void injectBryoApi(WelcomeActivity instance, BryoAPI bryoApi) {
    instance.bryoApi = bryoApi;
  }

  public static void injectPeriodService(WelcomeActivity instance, PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void injectHealthProfileService(WelcomeActivity instance,
      HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }

  /**
   * Writes the field pubSub, not one named rnPubSub, so search by the field name when tracing its
   * use.
   */
  public static void injectRnPubSub(WelcomeActivity instance, RNPubSub pubSub) {
    instance.pubSub = pubSub;
  }

  /**
   * Writes the field userPlanManager; the Rn prefix appears only in the method name and in the
   * RNUserPlanManager type.
   */
  public static void injectRnUserPlanManager(WelcomeActivity instance,
      RNUserPlanManager userPlanManager) {
    instance.userPlanManager = userPlanManager;
  }
}
