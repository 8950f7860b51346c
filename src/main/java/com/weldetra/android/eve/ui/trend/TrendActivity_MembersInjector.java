/*
 * Static setters that assign TrendActivity's PredictionEngine and DataItemService fields. onCreate
 * and showTrend use these fields only after AndroidInjection.inject has run.
 */
package com.weldetra.android.eve.ui.trend;

/**
 * Sets TrendActivity's injected fields, as DaggerAppComponent calls them.
 */
public final class TrendActivity_MembersInjector {
  public static void injectPredictionEngine(TrendActivity instance, com.weldetra.android.eve.prediction.PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectDataItemService(TrendActivity instance, com.weldetra.android.eve.db.service.DataItemService dataItemService) {
    instance.dataItemService = dataItemService;
  }
}
