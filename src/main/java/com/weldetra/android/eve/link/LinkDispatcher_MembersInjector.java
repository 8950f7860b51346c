/*
 * Stores dependencies into a LinkDispatcher. Each static method assigns one object to the public
 * field of the same name, which is why those fields are public and not final. No method checks its
 * argument, so passing null leaves the field null.
 */
package com.weldetra.android.eve.link;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prime.link.CommunityLinkDispatcher;

/**
 * Holds only static methods and no state; each call affects just the instance passed in.
 */
public final class LinkDispatcher_MembersInjector {
  /**
   * userManager must be set before dispatchUri runs, since that method reads it first to check
   * login.
   */
  public static void injectUserManager(LinkDispatcher instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectCommunityLinkDispatcher(LinkDispatcher instance,
      CommunityLinkDispatcher communityLinkDispatcher) {
    instance.communityLinkDispatcher = communityLinkDispatcher;
  }

  public static void injectUserClient(LinkDispatcher instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  /**
   * gemManager is read in several dispatch paths and is cleared on logout, so it must be present
   * before any link is dispatched.
   */
  public static void injectGemManager(LinkDispatcher instance, NewGemManager gemManager) {
    instance.gemManager = gemManager;
  }

  public static void injectPremiumUtil(LinkDispatcher instance, PremiumUtil premiumUtil) {
    instance.premiumUtil = premiumUtil;
  }

  public static void injectSyncManager(LinkDispatcher instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectHealthProfileService(LinkDispatcher instance,
      HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }

  public static void injectPredictionEngine(LinkDispatcher instance,
      PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectPeriodService(LinkDispatcher instance, PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void injectUserApi(LinkDispatcher instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectAccountManager(LinkDispatcher instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectLoggerManager(LinkDispatcher instance, LoggerManager loggerManager) {
    instance.loggerManager = loggerManager;
  }

  public static void injectPlanManager(LinkDispatcher instance, RNUserPlanManager planManager) {
    instance.planManager = planManager;
  }

  /**
   * The last of the services passed to clearAllData when a logged-out user opens a link.
   */
  public static void injectPubSub(LinkDispatcher instance, RNPubSub pubSub) {
    instance.pubSub = pubSub;
  }
}
