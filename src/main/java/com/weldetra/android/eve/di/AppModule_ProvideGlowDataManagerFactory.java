/*
 * Supplies GlowDataManager through AppModule.provideGlowDataManager, which takes no inputs, so the
 * factory holds only the module; create and proxyProvideGlowDataManager are its static entry
 * points.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.cycleanalysis.GlowDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGlowDataManagerFactory implements Factory<GlowDataManager> {
  public final AppModule module;
  
  public AppModule_ProvideGlowDataManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GlowDataManager get() {
    // Every call returns the module's shared GlowDataManager.INSTANCE, so all injections share one
    // manager.
    return Preconditions.checkNotNull(
        module.provideGlowDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideGlowDataManagerFactory create(AppModule module) {
    return new AppModule_ProvideGlowDataManagerFactory(module);
  }

  public static GlowDataManager proxyProvideGlowDataManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGlowDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
