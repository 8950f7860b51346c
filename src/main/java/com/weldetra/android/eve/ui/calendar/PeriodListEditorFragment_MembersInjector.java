/*
 * A Dagger members injector that sets PeriodListEditorFragment's three @Inject fields from its
 * providers. create only wraps the constructor. injectMembers throws a NullPointerException for a
 * null target and otherwise calls get() on each provider once per injection.
 */
package com.weldetra.android.eve.ui.calendar;

import android.content.Context;

import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.prediction.PredictionEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeriodListEditorFragment_MembersInjector implements MembersInjector<PeriodListEditorFragment> {
  private final Provider<PeriodService> periodServiceProvider;
  private final Provider<PredictionEngine> predictionEngineProvider;
  private final Provider<Context> contextProvider;

  public PeriodListEditorFragment_MembersInjector(Provider<PeriodService> periodServiceProvider,
      Provider<PredictionEngine> predictionEngineProvider, Provider<Context> contextProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and only fails once injectMembers calls get() on it.
    assert periodServiceProvider != null;
    this.periodServiceProvider = periodServiceProvider;
    assert predictionEngineProvider != null;
    this.predictionEngineProvider = predictionEngineProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PeriodListEditorFragment> create(
      Provider<PeriodService> periodServiceProvider,
      Provider<PredictionEngine> predictionEngineProvider,
      Provider<Context> contextProvider) {
    return new PeriodListEditorFragment_MembersInjector(
        periodServiceProvider,
        predictionEngineProvider,
        contextProvider);
  }

  @Override
  public void injectMembers(PeriodListEditorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every injection, so instance sharing depends on how the
    // provider is bound.
    instance.periodService = periodServiceProvider.get();
    instance.predictionEngine = predictionEngineProvider.get();
    instance.context = contextProvider.get();
  }
}
