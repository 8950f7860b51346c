/*
 * Three independent setters, each writing one activity field directly, with no null check and no
 * order between them. The activity can rely on these fields only after all three have run, and a
 * renamed field must be renamed here too.
 */
package com.weldetra.android.eve.ui.calendar;

import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.prediction.PredictionEngine;

/**
 * Sets CalendarActivity's injected fields, one static method a field, as DaggerAppComponent calls them.
 */
public final class CalendarActivity_MembersInjector {
  public static void injectPredictionEngine(CalendarActivity instance, PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectPeriodService(CalendarActivity instance, PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void injectHealthProfileService(CalendarActivity instance, HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }
}
