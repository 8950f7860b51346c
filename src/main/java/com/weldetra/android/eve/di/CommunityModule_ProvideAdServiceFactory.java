/*
 * Supplies AdService to Dagger by resolving an OkHttpClient and a Gson from their providers on
 * each get() and passing both to CommunityModule.provideAdService, whose result must not be null.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.prime.ad.network.AdService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CommunityModule_ProvideAdServiceFactory implements Factory<AdService> {
  public final CommunityModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Gson> gsonProvider;

  public CommunityModule_ProvideAdServiceFactory(CommunityModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Both dependencies are pulled from the providers on every call, so whether they are shared
   * instances depends on how those providers are scoped.
   */
  @Override public AdService get() {
    return provideAdService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static CommunityModule_ProvideAdServiceFactory create(CommunityModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new CommunityModule_ProvideAdServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static AdService provideAdService(CommunityModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null.
    return Preconditions.checkNotNull(instance.provideAdService(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
