/*
 * Static helpers that each store one dependency in the matching public @Inject field of an
 * OnBoardingActivity. They only assign the reference, so those fields must stay public and
 * non-final for these writes to compile.
 */
package com.weldetra.android.eve.ui.onboarding;

import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.reminder.ReminderManager;

/**
 * Each method takes the target activity first and overwrites whatever value the field held before.
 */
public final class OnBoardingActivity_MembersInjector {
  public static void injectHealthProfileService(OnBoardingActivity instance,
      HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }

  public static void injectPeriodService(OnBoardingActivity instance,
      PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void injectPredictionEngine(OnBoardingActivity instance,
      PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectUserManager(OnBoardingActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserService(OnBoardingActivity instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectReminderManager(OnBoardingActivity instance,
      ReminderManager reminderManager) {
    instance.reminderManager = reminderManager;
  }
}
