/*
 * Dagger members injector that sets CycleInfo's package-visible predictionEngine field from a
 * PredictionEngine provider; an instance of it can be passed to CycleInfo_Factory, which applies
 * it right after construction.
 */
package com.weldetra.android.eve.model;

import com.weldetra.android.eve.prediction.PredictionEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CycleInfo_MembersInjector implements MembersInjector<CycleInfo> {
  private final Provider<PredictionEngine> predictionEngineProvider;

  public CycleInfo_MembersInjector(Provider<PredictionEngine> predictionEngineProvider) {
    assert predictionEngineProvider != null;
    this.predictionEngineProvider = predictionEngineProvider;
  }

  public static MembersInjector<CycleInfo> create(Provider<PredictionEngine> predictionEngineProvider) {
    return new CycleInfo_MembersInjector(predictionEngineProvider);
  }

  @Override
  public void injectMembers(CycleInfo instance) {
    // A null target fails with an explicit NullPointerException; otherwise the provider is asked
    // for a PredictionEngine on every call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.predictionEngine = predictionEngineProvider.get();
  }
}
