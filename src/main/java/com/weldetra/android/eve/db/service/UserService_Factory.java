/*
 * Dagger factory for UserService. get() uses the no-argument constructor and then injects
 * syncClient via UserService_MembersInjector, so every instance from get() can write changes.
 */
package com.weldetra.android.eve.db.service;

import com.weldetra.android.eve.api.sync.LocalClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserService_Factory implements Factory<UserService> {
  public final Provider<LocalClient> syncClientProvider;

  public UserService_Factory(Provider<LocalClient> syncClientProvider) {
    this.syncClientProvider = syncClientProvider;
  }

  @Override
  public UserService get() {
    UserService instance = new UserService();
    UserService_MembersInjector.injectSyncClient(instance, syncClientProvider.get());
    return instance;
  }

  public static UserService_Factory create(Provider<LocalClient> syncClientProvider) {
    return new UserService_Factory(syncClientProvider);
  }

  /**
   * Returns an instance without syncClient set.
   */
  public static UserService newInstance() {
    return new UserService();
  }
}
