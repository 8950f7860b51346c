/*
 * Three static setters each copy one service into ChartViewModel's matching field. They write
 * separate fields and read nothing, so any call order gives the same state. A null argument is
 * stored as it is, and a field stays unset until its setter runs.
 */
package com.weldetra.android.eve.ui.chart;

import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.prediction.PredictionEngine;

/**
 * Sets ChartViewModel's injected fields, one static method a field, as DaggerAppComponent calls them.
 */
public final class ChartViewModel_MembersInjector {
  public static void injectPredictionEngine(ChartViewModel instance, PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectDataItemService(ChartViewModel instance, DataItemService dataItemService) {
    instance.dataItemService = dataItemService;
  }

  public static void injectHealthProfileService(ChartViewModel instance, HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }
}
