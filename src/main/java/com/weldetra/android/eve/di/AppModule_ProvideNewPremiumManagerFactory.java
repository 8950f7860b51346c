/*
 * Supplies PremiumManager through AppModule.providePremiumManager, which takes no inputs; create
 * and proxyProvidePremiumManager are the static ways to build the factory or call the module.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.model.PremiumManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNewPremiumManagerFactory implements Factory<PremiumManager> {
  public final AppModule module;
  
  public AppModule_ProvideNewPremiumManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PremiumManager get() {
    // Every get() yields the same PremiumManager.INSTANCE, so state kept on it is shared across
    // all injection sites.
    return Preconditions.checkNotNull(
        module.providePremiumManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNewPremiumManagerFactory create(AppModule module) {
    return new AppModule_ProvideNewPremiumManagerFactory(module);
  }

  public static PremiumManager proxyProvidePremiumManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providePremiumManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
