/*
 * Assigns supplied dependencies to a CycleAnalysisFragment's fields, with one static method per
 * field. Each method writes its argument straight into the field without checks. Passing null
 * leaves that field null, and calling a method again replaces the earlier value.
 */
package com.weldetra.android.eve.ui.cycleanalysis;

import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.util.PremiumUtil;

/**
 * Has only static methods, so it is never instantiated, and the target fields must be visible
 * within this package for these assignments to compile.
 */
public final class CycleAnalysisFragment_MembersInjector {
  public static void injectDataItemService(CycleAnalysisFragment instance, DataItemService dataItemService) {
    instance.dataItemService = dataItemService;
  }

  public static void injectGlowDataManager(CycleAnalysisFragment instance, GlowDataManager glowDataManager) {
    instance.glowDataManager = glowDataManager;
  }

  public static void injectPeriodService(CycleAnalysisFragment instance, PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void injectPredictionEngine(CycleAnalysisFragment instance, PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectPremiumUtil(CycleAnalysisFragment instance, PremiumUtil premiumUtil) {
    instance.premiumUtil = premiumUtil;
  }
}
