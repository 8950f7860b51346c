/*
 * Dagger factory for CommunityService. Each get draws a CommunityComponent and an OkHttpClient
 * from their providers and passes them to CommunityModule.provideGroupService. No result is kept,
 * so repeated calls rebuild through the module each time. The static create method forwards its
 * arguments to the constructor unchanged.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.prime.community.di.CommunityComponent;
import com.weldetra.android.prime.community.rest.CommunityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CommunityModule_ProvideGroupServiceFactory
    implements Factory<CommunityService> {
  private final CommunityModule module;
  private final Provider<CommunityComponent> componentProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CommunityModule_ProvideGroupServiceFactory(
      CommunityModule module,
      Provider<CommunityComponent> componentProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These null checks are active only when assertions are enabled; otherwise a missing provider
    // fails later, inside get.
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CommunityService get() {
    // The component is resolved before the HTTP client, matching the module method's parameter
    // order; a null return becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGroupService(componentProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunityService> create(
      CommunityModule module,
      Provider<CommunityComponent> componentProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CommunityModule_ProvideGroupServiceFactory(
        module, componentProvider, okHttpClientProvider);
  }
}
