/*
 * Supplies the Retrofit used by the REST interface factories: get() fetches an OkHttpClient and a
 * Gson from their providers and passes them to AppModule.provideRetrofit, which builds the
 * api-host Retrofit. create builds the factory, and proxyProvideRestAdapter makes the same call
 * with a client and Gson already in hand.
 */
package com.weldetra.android.eve.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRestAdapterFactory implements Factory<Retrofit> {
  public final AppModule module;
  
  public final Provider<OkHttpClient> clientProvider;
  
  public final Provider<Gson> gsonProvider;
  
  public AppModule_ProvideRestAdapterFactory(AppModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Client and Gson are fetched on every call, so each get() builds a new Retrofit unless the
    // providers cache; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRestAdapterFactory create(AppModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideRestAdapterFactory(module, clientProvider, gsonProvider);
  }

  public static Retrofit proxyProvideRestAdapter(AppModule instance, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
