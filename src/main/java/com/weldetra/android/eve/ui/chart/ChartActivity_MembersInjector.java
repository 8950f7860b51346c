/*
 * Each static setter assigns one injected field of the activity directly, without checks or
 * ordering. injectDfpAdsManager writes the field named dfpAdManager, so a rename on either side
 * must be matched here.
 */
package com.weldetra.android.eve.ui.chart;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;

/**
 * Sets ChartActivity's injected fields, one static method a field, as DaggerAppComponent calls them.
 */
public final class ChartActivity_MembersInjector {
  public static void injectPredictionEngine(ChartActivity instance, PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectUserClient(ChartActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectDfpAdsManager(ChartActivity instance, DFPAdsManager dfpAdsManager) {
    instance.dfpAdManager = dfpAdsManager;
  }
}
