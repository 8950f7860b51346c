/*
 * Dagger factory for LocalUpdater: get() builds the updater from the provided Context, then writes
 * the DataItemCache and UserManager into its fields through LocalUpdater_MembersInjector. Each
 * call makes a new instance with fresh provider values.
 */
package com.weldetra.android.eve.api.sync;

import android.content.Context;

import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.model.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalUpdater_Factory implements Factory<LocalUpdater> {
  public final Provider<Context> contextProvider;

  public final Provider<DataItemCache> dataItemCacheProvider;

  public final Provider<UserManager> userManagerProvider;

  public LocalUpdater_Factory(Provider<Context> contextProvider,
      Provider<DataItemCache> dataItemCacheProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataItemCacheProvider = dataItemCacheProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public LocalUpdater get() {
    // The constructor receives only the context; dataItemCache and userManager stay null until the
    // two injections below, so nothing in the constructor may use them.
    LocalUpdater instance = new LocalUpdater(contextProvider.get());
    LocalUpdater_MembersInjector.injectDataItemCache(instance, dataItemCacheProvider.get());
    LocalUpdater_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static LocalUpdater_Factory create(
      Provider<Context> contextProvider,
      Provider<DataItemCache> dataItemCacheProvider,
      Provider<UserManager> userManagerProvider) {
    return new LocalUpdater_Factory(contextProvider, dataItemCacheProvider, userManagerProvider);
  }
}
