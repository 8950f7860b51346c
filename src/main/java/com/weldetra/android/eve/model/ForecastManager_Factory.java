/*
 * Dagger factory that builds a new ForecastManager from the Context provider on each get call;
 * create only wraps the provider.
 */
package com.weldetra.android.eve.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForecastManager_Factory implements Factory<ForecastManager> {
  public final Provider<Context> contextProvider;

  public ForecastManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ForecastManager get() {
    return new ForecastManager(contextProvider.get());
  }

  public static ForecastManager_Factory create(Provider<Context> contextProvider) {
    return new ForecastManager_Factory(contextProvider);
  }
}
