/*
 * Dagger factory for UserApi: get() takes the current Retrofit from its provider and lets
 * PrimeModule.provideUserApi build the API from it, with a null result rejected.
 */
package com.weldetra.android.prime.di;

import com.weldetra.android.prime.service.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates UserApi from the "prime" Retrofit, fetched on every get().
 */
public final class PrimeModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final PrimeModule module;
  private final Provider<Retrofit> retrofitProvider;

  public PrimeModule_ProvideUserApiFactory(PrimeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Evaluates the Retrofit provider on every call, so this factory holds no UserApi of its own.
   */
  @Override public UserApi get() {
    return provideUserApi(module, retrofitProvider.get());
  }

  public static PrimeModule_ProvideUserApiFactory create(PrimeModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PrimeModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry usable without a factory; a null from the module becomes a NullPointerException.
   */
  public static UserApi provideUserApi(PrimeModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideUserApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
