/*
 * Eight static setters each copy one dependency, from the application Context to the ad and
 * prediction managers, into ForecastFragment's matching field. None of them reads another field,
 * so the calls can come in any order, and each replaces whatever the field held. A null argument
 * is stored unchecked, and a field that no caller sets keeps its default.
 */
package com.weldetra.android.eve.ui.cycle;

import android.content.Context;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.model.ForecastManager;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.pref.DailyPrefs;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.util.PremiumUtil;

/**
 * Sets ForecastFragment's injected fields, one static method a field, as DaggerAppComponent calls them.
 */
public final class ForecastFragment_MembersInjector {
  /**
   * Stores whatever Context is passed; this setter itself does not narrow it to the application
   * context.
   */
  public static void injectApplicationContext(ForecastFragment instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectDfpAdsManager(ForecastFragment instance, DFPAdsManager dfpAdsManager) {
    instance.dfpAdsManager = dfpAdsManager;
  }

  public static void injectPredictionEngine(ForecastFragment instance, PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectPremiumManager(ForecastFragment instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectForecastManager(ForecastFragment instance, ForecastManager forecastManager) {
    instance.forecastManager = forecastManager;
  }

  public static void injectDataItemService(ForecastFragment instance, DataItemService dataItemService) {
    instance.dataItemService = dataItemService;
  }

  public static void injectDailyPrefs(ForecastFragment instance, DailyPrefs dailyPrefs) {
    instance.dailyPrefs = dailyPrefs;
  }

  public static void injectPremiumUtil(ForecastFragment instance, PremiumUtil premiumUtil) {
    instance.premiumUtil = premiumUtil;
  }
}
