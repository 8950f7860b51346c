/*
 * A Dagger factory for UserManager that holds one provider per constructor argument. Each get()
 * pulls a value from every provider and constructs a UserManager from them. create is a static
 * alternative to the constructor.
 */
package com.weldetra.android.eve.model;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.trion.widget.HomeAdsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<Context> contextProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DataItemCache> dataItemCacheProvider;
  private final Provider<HomeAdsCache> homeAdsCacheProvider;

  public UserManager_Factory(Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider, Provider<DataItemCache> dataItemCacheProvider,
      Provider<HomeAdsCache> homeAdsCacheProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.dataItemCacheProvider = dataItemCacheProvider;
    this.homeAdsCacheProvider = homeAdsCacheProvider;
  }

  @Override
  public UserManager get() {
    // Nothing here caches, so each call gives a distinct UserManager, and each one creates its own
    // UserPref.
    return new UserManager(contextProvider.get(), accountManagerProvider.get(),
        dataItemCacheProvider.get(), homeAdsCacheProvider.get());
  }

  public static UserManager_Factory create(Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider, Provider<DataItemCache> dataItemCacheProvider,
      Provider<HomeAdsCache> homeAdsCacheProvider) {
    return new UserManager_Factory(contextProvider, accountManagerProvider, dataItemCacheProvider,
        homeAdsCacheProvider);
  }
}
