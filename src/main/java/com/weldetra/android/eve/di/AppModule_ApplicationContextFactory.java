/*
 * Supplies Context by passing the LexieApplication from applicationProvider to
 * AppModule.provideContext, so the Context handed out is the application object itself. get()
 * serves provider-based injection; create builds the factory from its inputs, and
 * proxyApplicationContext makes the same call for code already holding the module and application.
 */
package com.weldetra.android.eve.di;

import android.content.Context;

import com.weldetra.android.eve.LexieApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ApplicationContextFactory implements Factory<Context> {
  public final AppModule module;
  
  public final Provider<LexieApplication> applicationProvider;
  
  public AppModule_ApplicationContextFactory(AppModule module, Provider<LexieApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideContext(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ApplicationContextFactory create(AppModule module, Provider<LexieApplication> applicationProvider) {
    return new AppModule_ApplicationContextFactory(module, applicationProvider);
  }

  public static Context proxyApplicationContext(AppModule instance, LexieApplication application) {
    return Preconditions.checkNotNull(
        instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
