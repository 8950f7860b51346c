/*
 * A Dagger members injector that fills PeriodCalEditorFragment's four @Inject fields from the
 * providers given to its constructor. create only wraps the constructor. injectMembers rejects a
 * null target with a NullPointerException, then calls get() once on each provider for every
 * injection.
 */
package com.weldetra.android.eve.ui.calendar;

import android.content.Context;

import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.prediction.PredictionEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeriodCalEditorFragment_MembersInjector implements MembersInjector<PeriodCalEditorFragment> {
  private final Provider<PeriodService> periodServiceProvider;
  private final Provider<PredictionEngine> predictionEngineProvider;
  private final Provider<HealthProfileService> healthProfileServiceProvider;
  private final Provider<Context> contextProvider;

  public PeriodCalEditorFragment_MembersInjector(Provider<PeriodService> periodServiceProvider,
      Provider<PredictionEngine> predictionEngineProvider,
      Provider<HealthProfileService> healthProfileServiceProvider,
      Provider<Context> contextProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // only fails when injectMembers calls get() on it.
    assert periodServiceProvider != null;
    this.periodServiceProvider = periodServiceProvider;
    assert predictionEngineProvider != null;
    this.predictionEngineProvider = predictionEngineProvider;
    assert healthProfileServiceProvider != null;
    this.healthProfileServiceProvider = healthProfileServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PeriodCalEditorFragment> create(
      Provider<PeriodService> periodServiceProvider,
      Provider<PredictionEngine> predictionEngineProvider,
      Provider<HealthProfileService> healthProfileServiceProvider,
      Provider<Context> contextProvider) {
    return new PeriodCalEditorFragment_MembersInjector(
        periodServiceProvider,
        predictionEngineProvider,
        healthProfileServiceProvider,
        contextProvider);
  }

  @Override
  public void injectMembers(PeriodCalEditorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the same instance is shared depends on how
    // that provider is bound.
    instance.periodService = periodServiceProvider.get();
    instance.predictionEngine = predictionEngineProvider.get();
    instance.healthProfileService = healthProfileServiceProvider.get();
    instance.context = contextProvider.get();
  }
}
