/*
 * Supplies ForumApi: get() takes a Retrofit from retrofitProvider and asks
 * AppModule.provideForumApi to create the interface from it. create builds the factory and
 * proxyProvideForumApi calls the module directly with a Retrofit in hand.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.api.user.ForumApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideForumApiFactory implements Factory<ForumApi> {
  public final AppModule module;
  
  public final Provider<Retrofit> retrofitProvider;
  
  public AppModule_ProvideForumApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForumApi get() {
    // The Retrofit is fetched on each get(), so which instance backs the API depends on how
    // retrofitProvider caches; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideForumApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideForumApiFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideForumApiFactory(module, retrofitProvider);
  }

  public static ForumApi proxyProvideForumApi(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideForumApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
