/*
 * Supplies AdsApi through AppModule.provideAdsApi, with create and proxyProvideAdsApi as static
 * entry points for building the factory or calling the module directly.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.ads.rest.AdsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideAdsApiFactory implements Factory<AdsApi> {
  public final AppModule module;
  
  public final Provider<OkHttpClient> clientProvider;
  
  public AppModule_ProvideAdsApiFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public AdsApi get() {
    // The client provider itself is passed, not a client, so the module decides when to resolve
    // it; provideAdsApi reads it once while building its Retrofit, and each get() builds a new
    // Retrofit and AdsApi.
    return Preconditions.checkNotNull(
        module.provideAdsApi(clientProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAdsApiFactory create(AppModule module, Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideAdsApiFactory(module, clientProvider);
  }

  public static AdsApi proxyProvideAdsApi(AppModule instance, Provider<OkHttpClient> client) {
    return Preconditions.checkNotNull(
        instance.provideAdsApi(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
