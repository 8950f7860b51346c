/*
 * Five static setters each assign one dependency of CycleViewActivity straight into its matching
 * public field. Each writes a distinct field and reads nothing else, so the calls can run in any
 * order with the same result. A field stays unset until its setter runs, and a null argument is
 * stored without a check.
 */
package com.weldetra.android.eve.ui.cycle;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.util.PremiumUtil;

/**
 * Sets CycleViewActivity's injected fields, one static method a field, as DaggerAppComponent calls them.
 */
public final class CycleViewActivity_MembersInjector {
  public static void injectUserManager(CycleViewActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserClient(CycleViewActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectPremiumUtil(CycleViewActivity instance, PremiumUtil premiumUtil) {
    instance.premiumUtil = premiumUtil;
  }

  public static void injectPredictionEngine(CycleViewActivity instance, PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectPremiumManager(CycleViewActivity instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }
}
