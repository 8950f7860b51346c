/*
 * Exposes the DFPAdsManager binding under the BaseDFPAdsManager type: get() resolves the concrete
 * manager from its provider and returns it through FreewayModule.provideBaseAdsManager.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.ads.BaseDFPAdsManager;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FreewayModule_ProvideDFPAdsManagerFactory implements Factory<BaseDFPAdsManager> {
  private final FreewayModule module;

  private final Provider<DFPAdsManager> dfpAdsManagerProvider;

  public FreewayModule_ProvideDFPAdsManagerFactory(FreewayModule module,
      Provider<DFPAdsManager> dfpAdsManagerProvider) {
    this.module = module;
    this.dfpAdsManagerProvider = dfpAdsManagerProvider;
  }

  @Override public BaseDFPAdsManager get() {
    // The manager is resolved from the provider on each get(), so its lifetime follows that
    // provider's scoping.
    return provideDFPAdsManager(module, dfpAdsManagerProvider.get());
  }

  public static BaseDFPAdsManager provideDFPAdsManager(FreewayModule instance,
      DFPAdsManager dfpAdsManager) {
    // The module method returns its argument, so this throws only when the DFPAdsManager provider
    // yielded null.
    return Preconditions.checkNotNull(instance.provideBaseAdsManager(dfpAdsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
