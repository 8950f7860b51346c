/*
 * Dagger factory for RemoteConfigService: get() fetches a Retrofit from its provider each time and
 * passes it, with the module, to PrimeModule.provideRemoteConfigService through the static method,
 * which refuses a null service.
 */
package com.weldetra.android.prime.di;

import com.weldetra.android.prime.security.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates RemoteConfigService from the "prime" Retrofit, fetched on every get().
 */
public final class PrimeModule_ProvideRemoteConfigServiceFactory implements Factory<RemoteConfigService> {
  private final PrimeModule module;
  private final Provider<Retrofit> retrofitProvider;

  public PrimeModule_ProvideRemoteConfigServiceFactory(PrimeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No caching here: each call makes the module build from whatever Retrofit the provider returns
   * at that moment.
   */
  @Override public RemoteConfigService get() {
    return provideRemoteConfigService(module, retrofitProvider.get());
  }

  public static PrimeModule_ProvideRemoteConfigServiceFactory create(PrimeModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PrimeModule_ProvideRemoteConfigServiceFactory(module, retrofitProvider);
  }

  public static RemoteConfigService provideRemoteConfigService(PrimeModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideRemoteConfigService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
