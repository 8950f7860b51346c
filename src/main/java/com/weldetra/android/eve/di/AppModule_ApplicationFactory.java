/*
 * Supplies the graph's Application binding: get() reads the LexieApplication from
 * applicationProvider and returns what AppModule.provideApplication makes of it, the same object
 * typed as Application. create wraps a module and provider in a new factory, and proxyApplication
 * runs the call directly on values the caller already holds.
 */
package com.weldetra.android.eve.di;

import android.app.Application;

import com.weldetra.android.eve.LexieApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ApplicationFactory implements Factory<Application> {
  public final AppModule module;
  
  public final Provider<LexieApplication> applicationProvider;
  
  public AppModule_ApplicationFactory(AppModule module, Provider<LexieApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    // A null from the module becomes a NullPointerException with this message rather than an
    // injected null.
    return Preconditions.checkNotNull(
        module.provideApplication(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ApplicationFactory create(AppModule module, Provider<LexieApplication> applicationProvider) {
    return new AppModule_ApplicationFactory(module, applicationProvider);
  }

  public static Application proxyApplication(AppModule instance, LexieApplication application) {
    return Preconditions.checkNotNull(
        instance.provideApplication(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
