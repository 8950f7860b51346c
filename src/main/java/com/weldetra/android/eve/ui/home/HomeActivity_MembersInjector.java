/*
 * Assigns each of HomeActivity's dependencies from outside the activity: every static method takes
 * the activity and one value and writes that value straight into the matching field. The class
 * holds no state, and no method reads a field that another one writes, so the methods may run in
 * any order. The fields must stay visible to this package, because the assignments reach them
 * directly; making one of them private would break its method.
 */
package com.weldetra.android.eve.ui.home;
import android.content.Context;

import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.db.service.NotificationService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.gems.GemStoreManager;
import com.weldetra.android.eve.invite.InviteManager;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prima.rest.GDPRApi;
import com.weldetra.android.prime.security.PrivacyManager;
import com.weldetra.android.swerve.rest.IapApi;

/**
 * Sets HomeActivity's injected fields, one static method a field, as DaggerAppComponent calls them.
 */
public final class HomeActivity_MembersInjector {
  /**
   * Writes the value as given, with no null check; a second call replaces the earlier value rather
   * than combining with it.
   */
  public static void injectPredictionEngine(HomeActivity instance, PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectSyncManager(HomeActivity instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectLoggerManager(HomeActivity instance, LoggerManager loggerManager) {
    instance.loggerManager = loggerManager;
  }

  /**
   * Only the reference is stored, so the activity and every other holder of this UserManager work
   * on the same object and see the same state.
   */
  public static void injectUserManager(HomeActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectDataItemCache(HomeActivity instance, DataItemCache dataItemCache) {
    instance.dataItemCache = dataItemCache;
  }

  public static void injectHealthProfileService(HomeActivity instance,
      HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }

  public static void injectPremiumUtil(HomeActivity instance, PremiumUtil premiumUtil) {
    instance.premiumUtil = premiumUtil;
  }

  public static void injectNotificationService(HomeActivity instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  /**
   * UserClient and UserApi arrive through separate methods, so the activity can hold two unrelated
   * objects for them; nothing here ties one to the other.
   */
  public static void injectUserClient(HomeActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectUserApi(HomeActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectGemStoreManager(HomeActivity instance, GemStoreManager gemStoreManager) {
    instance.gemStoreManager = gemStoreManager;
  }

  public static void injectInviteManager(HomeActivity instance, InviteManager inviteManager) {
    instance.inviteManager = inviteManager;
  }

  /**
   * Stores whatever Context the caller supplies, in a field separate from the activity itself;
   * code in HomeActivity that reads context gets this value, not necessarily the activity.
   */
  public static void injectContext(HomeActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectPeriodService(HomeActivity instance, PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void injectIapApi(HomeActivity instance, IapApi iapApi) {
    instance.iapApi = iapApi;
  }

  public static void injectInsightService(HomeActivity instance, InsightService insightService) {
    instance.insightService = insightService;
  }

  public static void injectRnUserPlanManager(HomeActivity instance,
      RNUserPlanManager rnUserPlanManager) {
    instance.rnUserPlanManager = rnUserPlanManager;
  }

  public static void injectNativoAdsManager(HomeActivity instance,
      EveNativoAdsManger nativoAdsManager) {
    instance.nativoAdsManager = nativoAdsManager;
  }

  public static void injectReactInstanceManagerProvider(HomeActivity instance,
      ReactInstanceManagerProvider reactInstanceManagerProvider) {
    instance.reactInstanceManagerProvider = reactInstanceManagerProvider;
  }

  public static void injectRnPubSub(HomeActivity instance, RNPubSub rnPubSub) {
    instance.rnPubSub = rnPubSub;
  }

  /**
   * Like every method here it returns nothing and throws nothing of its own; a null instance fails
   * with a NullPointerException on the assignment, before any field is set.
   */
  public static void injectGdprApi(HomeActivity instance, GDPRApi gdprApi) {
    instance.gdprApi = gdprApi;
  }

  public static void injectPrivacyManager(HomeActivity instance, PrivacyManager privacyManager) {
    instance.privacyManager = privacyManager;
  }
}
