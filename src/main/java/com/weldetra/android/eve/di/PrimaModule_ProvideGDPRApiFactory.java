/*
 * Supplies GDPRApi to Dagger by resolving an OkHttpClient on each get() and passing it to
 * PrimaModule.provideGdprApi.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.prima.rest.GDPRApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PrimaModule_ProvideGDPRApiFactory implements Factory<GDPRApi> {
  private final PrimaModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PrimaModule_ProvideGDPRApiFactory(PrimaModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override public GDPRApi get() {
    return provideGdprApi(module, okHttpClientProvider.get());
  }

  public static GDPRApi provideGdprApi(PrimaModule instance, OkHttpClient okHttpClient) {
    // If provideGdprApi returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null into consumers.
    return Preconditions.checkNotNull(instance.provideGdprApi(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
