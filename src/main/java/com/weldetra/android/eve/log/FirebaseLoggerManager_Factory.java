/*
 * Dagger factory that builds a FirebaseLoggerManager from a FirebaseAnalytics provider and a
 * Context provider; create only wraps the two providers, and get does the construction.
 */
package com.weldetra.android.eve.log;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseLoggerManager_Factory implements Factory<FirebaseLoggerManager> {
  public final Provider<FirebaseAnalytics> analyticsProvider;

  public final Provider<Context> contextProvider;

  public FirebaseLoggerManager_Factory(Provider<FirebaseAnalytics> analyticsProvider,
      Provider<Context> contextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves both providers at that moment and constructs a new FirebaseLoggerManager.
   */
  @Override
  public FirebaseLoggerManager get() {
    return new FirebaseLoggerManager(analyticsProvider.get(), contextProvider.get());
  }

  public static FirebaseLoggerManager_Factory create(
      Provider<FirebaseAnalytics> analyticsProvider, Provider<Context> contextProvider) {
    return new FirebaseLoggerManager_Factory(analyticsProvider, contextProvider);
  }
}
