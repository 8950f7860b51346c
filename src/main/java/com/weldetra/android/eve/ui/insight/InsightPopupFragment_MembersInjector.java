/*
 * Five static setters, one for each dependency of an InsightPopupFragment. Each one writes
 * straight into a field of the instance. The field names match the dependency except for the ads
 * manager, which is stored in the field adManager. Each call replaces the field's earlier value.
 */
package com.weldetra.android.eve.ui.insight;

import android.app.Application;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;

public final class InsightPopupFragment_MembersInjector {
  public static void injectApplication(InsightPopupFragment instance, Application application) {
    instance.application = application;
  }

  public static void injectUserClient(InsightPopupFragment instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectAdsManager(InsightPopupFragment instance, DFPAdsManager adsManager) {
    instance.adManager = adsManager;
  }

  public static void injectPredictionEngine(InsightPopupFragment instance,
      PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectInsightService(InsightPopupFragment instance,
      InsightService insightService) {
    instance.insightService = insightService;
  }
}
