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

/**
 * Sets each injected field on WelcomeActivity; the setter names and types must match the fields
 * declared there, or this class fails to compile.
 */
public final class WelcomeActivity_MembersInjector {
  public static void setUserManager(WelcomeActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void setUserClient(WelcomeActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void setUserApi(WelcomeActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void setSyncManager(WelcomeActivity instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void setAccountManager(WelcomeActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void setPredictionEngine(WelcomeActivity instance,
      PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void setLoggerManager(WelcomeActivity instance, LoggerManager loggerManager) {
    instance.loggerManager = loggerManager;
  }

  public static void setBryoApi(WelcomeActivity instance, BryoAPI bryoApi) {
    instance.bryoApi = bryoApi;
  }

  public static void setPeriodService(WelcomeActivity instance, PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void setHealthProfileService(WelcomeActivity instance,
      HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }

  public static void setPubSub(WelcomeActivity instance, RNPubSub pubSub) {
    instance.pubSub = pubSub;
  }

  public static void setUserPlanManager(WelcomeActivity instance,
      RNUserPlanManager userPlanManager) {
    instance.userPlanManager = userPlanManager;
  }
}
