/*
 * Sets a CycleHistoryActivity's predictionEngine field to the supplied value without any checks.
 */
package com.weldetra.android.eve.ui.cycleanalysis;

import com.weldetra.android.eve.prediction.PredictionEngine;

public final class CycleHistoryActivity_MembersInjector {
  public static void injectPredictionEngine(CycleHistoryActivity instance, PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }
}
