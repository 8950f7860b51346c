/*
 * Dagger factory for PremiumApi. get draws an OkHttpClient and a Gson from their providers and
 * passes them to SwerveModule.provideIapApi, then returns that method's non-null result.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.swerve.rest.PremiumApi;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SwerveModule_ProvideIapApiFactory implements Factory<PremiumApi> {
  private final SwerveModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;

  public SwerveModule_ProvideIapApiFactory(
      SwerveModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    // The asserts guard the constructor only when assertions are enabled at runtime; create passes
    // its arguments straight through.
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PremiumApi get() {
    // The HTTP client is obtained before Gson, matching the order of the module method's
    // parameters.
    return Preconditions.checkNotNull(
        module.provideIapApi(okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PremiumApi> create(
      SwerveModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new SwerveModule_ProvideIapApiFactory(module, okHttpClientProvider, gsonProvider);
  }
}
