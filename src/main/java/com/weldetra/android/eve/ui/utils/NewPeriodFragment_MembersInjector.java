/*
 * Static setters that write a PeriodService, a PredictionEngine and a Context into a
 * NewPeriodFragment's public fields. Each one touches only its own field, so the order of the
 * calls does not matter.
 */
package com.weldetra.android.eve.ui.utils;

import android.content.Context;

import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.prediction.PredictionEngine;

public final class NewPeriodFragment_MembersInjector {
  public static void injectPeriodService(NewPeriodFragment instance,
      PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void injectPredictionEngine(NewPeriodFragment instance,
      PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectContext(NewPeriodFragment instance, Context context) {
    instance.context = context;
  }
}
