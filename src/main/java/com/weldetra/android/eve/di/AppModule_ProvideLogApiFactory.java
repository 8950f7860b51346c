/*
 * Supplies LogApi: get() takes a Retrofit from retrofitProvider and has AppModule.provideLogApi
 * create the interface from it. create builds the factory, and proxyProvideLogApi makes the same
 * call for a caller with a Retrofit in hand.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.api.LogApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideLogApiFactory implements Factory<LogApi> {
  public final AppModule module;
  
  public final Provider<Retrofit> retrofitProvider;
  
  public AppModule_ProvideLogApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogApi get() {
    // The Retrofit is fetched on every get(), so a new LogApi proxy is made each time; a null from
    // the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLogApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideLogApiFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideLogApiFactory(module, retrofitProvider);
  }

  public static LogApi proxyProvideLogApi(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideLogApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
