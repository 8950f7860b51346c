/*
 * Dagger factory that builds a DataItemService and fills its three public fields through
 * DataItemService_MembersInjector. get() calls localClientProvider.get() twice, once for
 * localClient and once for changeClient, so each field receives whatever that provider returns on
 * its call.
 */
package com.weldetra.android.eve.db.service;

import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.model.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataItemService_Factory implements Factory<DataItemService> {
  public final Provider<LocalClient> localClientProvider;

  public final Provider<UserManager> userManagerProvider;

  public DataItemService_Factory(
      Provider<LocalClient> localClientProvider, Provider<UserManager> userManagerProvider) {
    this.localClientProvider = localClientProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public DataItemService get() {
    DataItemService instance = new DataItemService();
    DataItemService_MembersInjector.injectLocalClient(instance, localClientProvider.get());
    DataItemService_MembersInjector.injectChangeClient(instance, localClientProvider.get());
    DataItemService_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static DataItemService_Factory create(
      Provider<LocalClient> localClientProvider, Provider<UserManager> userManagerProvider) {
    return new DataItemService_Factory(localClientProvider, userManagerProvider);
  }

  /**
   * Constructs without injection, leaving changeClient, localClient and userManager null until
   * they are set.
   */
  public static DataItemService newDataItemService() {
    return new DataItemService();
  }
}
