/*
 * Dagger factory that yields the Retrofit from PrimeModule.provideBryoRestAdapter. get() pulls the
 * OkHttpClient, Gson and BuildInfo from their providers and hands them, with the module, to the
 * static method, which rejects a null result; create() is the static way to build the factory from
 * its four inputs.
 */
package com.weldetra.android.prime.di;

import com.weldetra.android.prime.community.di.BuildInfo;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the "prime" Retrofit from the client, Gson and BuildInfo, each fetched on every get().
 */
public final class PrimeModule_ProvideBryoRestAdapterFactory implements Factory<Retrofit> {
  private final PrimeModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<BuildInfo> buildInfoProvider;

  public PrimeModule_ProvideBryoRestAdapterFactory(PrimeModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * Asks all three providers on every call and caches nothing itself, so whether callers share one
   * Retrofit depends on the providers and on the module method.
   */
  @Override public Retrofit get() {
    return provideBryoRestAdapter(module, okHttpClientProvider.get(), gsonProvider.get(),
        buildInfoProvider.get());
  }

  public static PrimeModule_ProvideBryoRestAdapterFactory create(PrimeModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new PrimeModule_ProvideBryoRestAdapterFactory(module, okHttpClientProvider,
        gsonProvider, buildInfoProvider);
  }

  /**
   * Static so it can be called without a factory instance; checkNotNull throws a
   * NullPointerException with this message if the module returns null.
   */
  public static Retrofit provideBryoRestAdapter(PrimeModule instance, OkHttpClient okHttpClient,
      Gson gson, BuildInfo buildInfo) {
    return Preconditions.checkNotNull(instance.provideBryoRestAdapter(okHttpClient, gson, buildInfo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
