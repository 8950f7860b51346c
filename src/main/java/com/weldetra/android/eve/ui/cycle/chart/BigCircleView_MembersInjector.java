/*
 * Static helpers that assign a health profile service or a prediction engine straight into an
 * existing BigCircleView's fields, one field per call.
 */
package com.weldetra.android.eve.ui.cycle.chart;

import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.prediction.PredictionEngine;

public final class BigCircleView_MembersInjector {
  public static void injectHealthProfileService(BigCircleView instance, HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }

  public static void injectPredictionEngine(BigCircleView instance, PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }
}
