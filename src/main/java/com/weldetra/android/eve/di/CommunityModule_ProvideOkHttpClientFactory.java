/*
 * Supplies an OkHttpClient to Dagger that CommunityModule derives from another OkHttpClient
 * binding: get() resolves the input client from its provider and passes it through
 * provideOkHttpClient.
 */
package com.weldetra.android.eve.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CommunityModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final CommunityModule module;

  /**
   * Source of the input client the module method receives, resolved once per get().
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public CommunityModule_ProvideOkHttpClientFactory(CommunityModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override public OkHttpClient get() {
    return provideOkHttpClient(module, okHttpClientProvider.get());
  }

  public static CommunityModule_ProvideOkHttpClientFactory create(CommunityModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CommunityModule_ProvideOkHttpClientFactory(module, okHttpClientProvider);
  }

  public static OkHttpClient provideOkHttpClient(CommunityModule instance,
      OkHttpClient okHttpClient) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
