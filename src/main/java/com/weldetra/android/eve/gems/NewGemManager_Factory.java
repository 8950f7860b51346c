/*
 * Dagger factory for NewGemManager that keeps providers for the prediction engine, the user client
 * and the Android Context. Unlike the other gem factories, it uses constructor injection: get()
 * pulls one value from each provider and passes them straight to the NewGemManager constructor.
 * Each call makes a new instance, and create() wraps the three providers in a new factory.
 */
package com.weldetra.android.eve.gems;

import android.content.Context;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.prediction.PredictionEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewGemManager_Factory implements Factory<NewGemManager> {
  public final Provider<PredictionEngine> predictionEngineProvider;

  public final Provider<UserClient> userClientProvider;

  public final Provider<Context> contextProvider;

  public NewGemManager_Factory(
      Provider<PredictionEngine> predictionEngineProvider,
      Provider<UserClient> userClientProvider,
      Provider<Context> contextProvider) {
    this.predictionEngineProvider = predictionEngineProvider;
    this.userClientProvider = userClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewGemManager get() {
    // The arguments go in the same order as the constructor's parameters: engine, client, context.
    return new NewGemManager(
        predictionEngineProvider.get(), userClientProvider.get(), contextProvider.get());
  }

  public static NewGemManager_Factory create(
      Provider<PredictionEngine> predictionEngineProvider,
      Provider<UserClient> userClientProvider,
      Provider<Context> contextProvider) {
    return new NewGemManager_Factory(predictionEngineProvider, userClientProvider, contextProvider);
  }
}
