/*
 * Provides proxyProvideBryoApi, which builds a BryoAPI through AppModule.provideBryoApi from a
 * module and client provider and turns a null result into a NullPointerException.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.api.BryoAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideBryoAPIFactory implements Factory<BryoAPI> {
  @Override
  public BryoAPI get() {
    throw new UnsupportedOperationException();
  }

  public static BryoAPI proxyProvideBryoApi(AppModule instance, Provider<OkHttpClient> client) {
    return Preconditions.checkNotNull(
        instance.provideBryoApi(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
