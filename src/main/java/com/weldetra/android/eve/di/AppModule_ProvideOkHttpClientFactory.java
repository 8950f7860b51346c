/*
 * Supplies OkHttpClient: get() fetches a RestRequestInterceptor from interceptorProvider and
 * passes it to AppModule.provideOkHttpClient, rejecting a null result. create builds the factory;
 * proxyProvideOkHttpClient makes the call with an interceptor already in hand.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.api.RestRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final AppModule module;
  
  public final Provider<RestRequestInterceptor> interceptorProvider;
  
  public AppModule_ProvideOkHttpClientFactory(AppModule module, Provider<RestRequestInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is kept between calls, so each get() builds a separate client with its own
    // connection pool and interceptor; sharing one client needs a caching provider around this
    // factory.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module, Provider<RestRequestInterceptor> interceptorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(AppModule instance, RestRequestInterceptor interceptor) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
