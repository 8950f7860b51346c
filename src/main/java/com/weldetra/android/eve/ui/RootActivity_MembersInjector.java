/*
 * Static setters that assign each injected dependency to its public field on a RootActivity. The
 * three services are stored as Lazy wrappers, so none of them is created until the activity calls
 * get().
 */
package com.weldetra.android.eve.ui;

import android.app.Application;

import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;

import dagger.Lazy;

public final class RootActivity_MembersInjector {
  public static void injectPredictionEngine(
      RootActivity instance, Lazy<PredictionEngine> predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }
  public static void injectPeriodService(
      RootActivity instance, Lazy<PeriodService> periodService) {
    instance.periodService = periodService;
  }
  public static void injectUserManager(
      RootActivity instance, Lazy<UserManager> userManager) {
    instance.userManager = userManager;
  }
  public static void injectApplication(
      RootActivity instance, Application application) {
    instance.application = application;
  }
}
