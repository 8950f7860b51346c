/*
 * Wires the RNApi binding: get() resolves the HTTP client and BuildInfo from their providers, and
 * provideRnApi hands them to FreewayModule.createRnApi and null-checks the result.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.prime.community.di.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds RNApi on the injected client and BuildInfo's account host; each get() makes a new
 * Retrofit instance.
 */
public final class FreewayModule_ProvideRNApiFactory implements Factory<RNApi> {
  public final FreewayModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * BuildInfo is read for its account host on each get(), so a provider that returns different
   * BuildInfo objects yields RNApi instances aimed at different hosts.
   */
  public final Provider<BuildInfo> buildInfoProvider;

  public FreewayModule_ProvideRNApiFactory(FreewayModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override public RNApi get() {
    return provideRnApi(module, okHttpClientProvider.get(), buildInfoProvider.get());
  }

  public static FreewayModule_ProvideRNApiFactory create(FreewayModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<BuildInfo> buildInfoProvider) {
    return new FreewayModule_ProvideRNApiFactory(module, okHttpClientProvider, buildInfoProvider);
  }

  public static RNApi provideRnApi(FreewayModule instance, OkHttpClient okHttpClient,
      BuildInfo buildInfo) {
    // Retrofit throws IllegalArgumentException during building if the base URL derived from
    // BuildInfo cannot be parsed, so a bad host surfaces from get() before this check runs.
    return Preconditions.checkNotNull(instance.createRnApi(okHttpClient, buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
