/*
 * Builds wired SyncManager instances for dependency injection. Each get() takes fresh values from
 * the six providers, passes UserApi and LocalUpdater to the constructor, and then sets the other
 * four fields through SyncManager_MembersInjector. Nothing is cached here, so every get() builds a
 * new SyncManager. create is a static shortcut to the constructor.
 */
package com.weldetra.android.eve.sync;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.sync.LocalUpdater;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncManager_Factory implements Factory<SyncManager> {
  /**
   * One provider per SyncManager dependency, queried on every get() call.
   */
  public final Provider<UserApi> userApiProvider;

  public final Provider<LocalUpdater> localUpdaterProvider;

  public final Provider<UserManager> userManagerProvider;

  public final Provider<UserService> userServiceProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public SyncManager_Factory(
      Provider<UserApi> userApiProvider,
      Provider<LocalUpdater> localUpdaterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserService> userServiceProvider,
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.userApiProvider = userApiProvider;
    this.localUpdaterProvider = localUpdaterProvider;
    this.userManagerProvider = userManagerProvider;
    this.userServiceProvider = userServiceProvider;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public SyncManager get() {
    // Constructor values come first; the field injections after it must all run before the
    // instance is returned, because syncWithServer reads accountManager, userManager and context.
    SyncManager instance =
        new SyncManager(userApiProvider.get(), localUpdaterProvider.get());
    SyncManager_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    SyncManager_MembersInjector.injectUserService(instance, userServiceProvider.get());
    SyncManager_MembersInjector.injectContext(instance, contextProvider.get());
    SyncManager_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same providers in the same order.
   */
  public static SyncManager_Factory create(Provider<UserApi> userApiProvider, Provider<LocalUpdater> localUpdaterProvider, Provider<UserManager> userManagerProvider, Provider<UserService> userServiceProvider, Provider<Context> contextProvider, Provider<AccountManager> accountManagerProvider) {
    return new SyncManager_Factory(userApiProvider, localUpdaterProvider, userManagerProvider, userServiceProvider, contextProvider, accountManagerProvider);
  }
}
