/*
 * Writes each dependency straight into a field of a HealthLogFragment, one static method per
 * dependency. There are no checks and no required call order, and a field stays unset until its
 * method is called.
 */
package com.weldetra.android.eve.ui.cycleday;

import android.content.Context;

import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.prediction.PredictionEngine;

public final class HealthLogFragment_MembersInjector {
  public static void injectDataItemCache(HealthLogFragment instance, DataItemCache dataItemCache) {
    instance.dataItemCache = dataItemCache;
  }

  public static void injectDataItemService(HealthLogFragment instance, DataItemService dataItemService) {
    instance.dataItemService = dataItemService;
  }

  public static void injectInsightService(HealthLogFragment instance, InsightService insightService) {
    instance.insightService = insightService;
  }

  /**
   * The injected Context is stored in the field named appContext, so the method name and the field
   * name differ.
   */
  public static void injectContext(HealthLogFragment instance, Context context) {
    instance.appContext = context;
  }

  public static void injectPredictionEngine(HealthLogFragment instance,
      PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }
}
