/*
 * Supplies FirebaseAnalytics: get() hands the LexieApplication from applicationProvider to
 * AppModule.provideFirebaseAnalytics and rejects a null result with a NullPointerException. create
 * builds the factory, and proxyProvideGaTracker runs the same provideFirebaseAnalytics call for a
 * caller holding the module and application.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.LexieApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGaTrackerFactory implements Factory<FirebaseAnalytics> {
  public final AppModule module;
  
  public final Provider<LexieApplication> applicationProvider;
  
  public AppModule_ProvideGaTrackerFactory(AppModule module, Provider<LexieApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // FirebaseAnalytics.getInstance keeps one instance per app, so repeated calls return the same
    // object even though this factory caches nothing.
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideGaTrackerFactory create(AppModule module, Provider<LexieApplication> applicationProvider) {
    return new AppModule_ProvideGaTrackerFactory(module, applicationProvider);
  }

  public static FirebaseAnalytics proxyProvideGaTracker(AppModule instance, LexieApplication application) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
