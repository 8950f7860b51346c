/*
 * Dagger factory for LocalClient: each get() builds a new LocalClient around whatever LocalUpdater
 * the provider returns at that call, and create only wraps the provider.
 */
package com.weldetra.android.eve.api.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalClient_Factory implements Factory<LocalClient> {
  public final Provider<LocalUpdater> localUpdaterProvider;

  public LocalClient_Factory(Provider<LocalUpdater> localUpdaterProvider) {
    this.localUpdaterProvider = localUpdaterProvider;
  }

  @Override
  public LocalClient get() {
    return new LocalClient(localUpdaterProvider.get());
  }

  public static LocalClient_Factory create(Provider<LocalUpdater> localUpdaterProvider) {
    return new LocalClient_Factory(localUpdaterProvider);
  }
}
