/*
 * Fills SyncService's four injected fields (sync manager, user client, user manager and account
 * manager) from Dagger providers. The providers are captured once through the constructor or
 * create. injectMembers then copies one value from each into an existing SyncService, so the
 * service object must be created before injection. Argument order in create matches the
 * constructor.
 */
package com.weldetra.android.eve.sync;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.model.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<SyncManager> syncManagerProvider;
  private final Provider<UserClient> userClientProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;

  public SyncService_MembersInjector(Provider<SyncManager> syncManagerProvider, Provider<UserClient> userClientProvider, Provider<UserManager> userManagerProvider, Provider<AccountManager> accountManagerProvider) {  
    // Provider null checks only fire with assertions enabled. Otherwise a null provider fails
    // later, when injectMembers calls get on it.
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
    assert userClientProvider != null;
    this.userClientProvider = userClientProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<SyncService> create(Provider<SyncManager> syncManagerProvider, Provider<UserClient> userClientProvider, Provider<UserManager> userManagerProvider, Provider<AccountManager> accountManagerProvider) {  
      return new SyncService_MembersInjector(syncManagerProvider, userClientProvider, userManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {  
    // Refuses a null target before touching any provider, so no provider is queried for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns package-visible SyncService fields directly. Each get() may return a new or a shared
    // object, depending on how the provider is scoped.
    instance.syncManager = syncManagerProvider.get();
    instance.userClient = userClientProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }
}
