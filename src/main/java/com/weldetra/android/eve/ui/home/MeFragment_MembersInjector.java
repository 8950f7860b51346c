/*
 * Static setters that each copy one dependency into the matching public field of MeFragment. The
 * injection triggered in MeFragment.onAttach calls them, so every field is set before the fragment
 * creates its view. None of them checks its argument, so a null dependency is stored as null and
 * fails only when the fragment later uses it.
 */
package com.weldetra.android.eve.ui.home;

import android.content.Context;

import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

public final class MeFragment_MembersInjector {
  /**
   * Sets the context field that MeFragment's help branch reads, instead of getContext(), to build
   * UserPref.
   */
  public static void injectContext(MeFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectGroupService(MeFragment instance, GroupService groupService) {
    instance.groupService = groupService;
  }

  public static void injectUserManager(MeFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectSyncManager(MeFragment instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectPeriodService(MeFragment instance, PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void injectHealthProfileService(MeFragment instance,
      HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }

  public static void injectPredictionEngine(MeFragment instance,
      PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectPremiumUtil(MeFragment instance, PremiumUtil premiumUtil) {
    instance.premiumUtil = premiumUtil;
  }

  public static void injectLoggerManager(MeFragment instance, LoggerManager loggerManager) {
    instance.loggerManager = loggerManager;
  }

  public static void injectRnUserPlanManager(MeFragment instance,
      RNUserPlanManager rnUserPlanManager) {
    instance.rnUserPlanManager = rnUserPlanManager;
  }

  public static void injectRnPubSub(MeFragment instance, RNPubSub rnPubSub) {
    instance.rnPubSub = rnPubSub;
  }

  public static void injectDfpAdsManager(MeFragment instance, DFPAdsManager dfpAdsManager) {
    // Sets the ads manager that MeFragment uses only when premium status turns false.
    instance.dfpAdsManager = dfpAdsManager;
  }

  public static void injectUserInfo(MeFragment instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectAccountMissingHandler(MeFragment instance,
      AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }
}
