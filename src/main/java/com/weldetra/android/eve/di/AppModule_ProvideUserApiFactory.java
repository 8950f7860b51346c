/*
 * Supplies UserApi: get() takes a Retrofit from retrofitProvider and has AppModule.provideUserApi
 * create the interface from it. create builds the factory, and proxyProvideUserApi makes the same
 * call for a caller with a Retrofit in hand.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.api.user.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideUserApiFactory implements Factory<UserApi> {
  public final AppModule module;
  
  public final Provider<Retrofit> retrofitProvider;
  
  public AppModule_ProvideUserApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // The Retrofit is fetched on every get(), so a new UserApi proxy is made each time; a null
    // from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideUserApiFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  public static UserApi proxyProvideUserApi(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
