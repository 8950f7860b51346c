package com.weldetra.android.prime.community.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory that supplies the Retrofit adapter: get() pulls a BuildInfo and an OkHttpClient
 * from its providers and passes them to the module's provideRestAdapter through the static proxy.
 * If the module ever returned null, the proxy would throw a NullPointerException with the shown
 * message rather than hand it on.
 */
public final class CommunityModulePartial_ProvideRestAdapterFactory implements Factory<Retrofit> {
  public final CommunityModulePartial module;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public CommunityModulePartial_ProvideRestAdapterFactory(CommunityModulePartial module,
      Provider<BuildInfo> buildInfoProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Each call fetches both dependencies again and returns a newly built Retrofit, so callers only
   * share one adapter if the binding is scoped elsewhere.
   */
  @Override
  public Retrofit get() {
    return proxyProvideRestAdapter(module, buildInfoProvider.get(), okHttpClientProvider.get());
  }

  public static CommunityModulePartial_ProvideRestAdapterFactory create(CommunityModulePartial module,
      Provider<BuildInfo> buildInfoProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new CommunityModulePartial_ProvideRestAdapterFactory(module, buildInfoProvider, okHttpClientProvider);
  }

  /**
   * Usable on its own by code that already holds the BuildInfo and client, bypassing the
   * providers.
   */
  public static Retrofit proxyProvideRestAdapter(CommunityModulePartial instance,
      BuildInfo buildInfo, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRestAdapter(buildInfo, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
