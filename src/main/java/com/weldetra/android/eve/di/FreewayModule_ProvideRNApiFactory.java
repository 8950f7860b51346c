package com.weldetra.android.eve.di;

import com.weldetra.android.freeway.rest.RNApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds RNApi on the injected client; each get() makes a new Retrofit instance.
 */
public final class FreewayModule_ProvideRNApiFactory implements Factory<RNApi> {
  public final FreewayModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public FreewayModule_ProvideRNApiFactory(FreewayModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override public RNApi get() {
    return provideRnApi(module, okHttpClientProvider.get());
  }

  public static FreewayModule_ProvideRNApiFactory create(FreewayModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new FreewayModule_ProvideRNApiFactory(module, okHttpClientProvider);
  }

  public static RNApi provideRnApi(FreewayModule instance, OkHttpClient okHttpClient) {
    // Throws only if the module returns null.
    return Preconditions.checkNotNull(instance.createRnApi(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
