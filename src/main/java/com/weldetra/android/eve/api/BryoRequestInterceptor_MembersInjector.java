/*
 * Sets the accountManager and userManager fields of an existing BryoRequestInterceptor from two
 * Dagger providers. The interceptor factory calls injectMembers right after it constructs the
 * object. Each call asks both providers again, so whether instances are shared depends on how
 * those providers are bound.
 */
package com.weldetra.android.eve.api;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.model.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BryoRequestInterceptor_MembersInjector
    implements MembersInjector<BryoRequestInterceptor> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<UserManager> userManagerProvider;

  public BryoRequestInterceptor_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<UserManager> userManagerProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<BryoRequestInterceptor> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new BryoRequestInterceptor_MembersInjector(
        accountManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(BryoRequestInterceptor instance) {
    // A null target is rejected up front with a clear NullPointerException, rather than failing on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in order, so if the first provider throws, userManager stays unset.
    instance.accountManager = accountManagerProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
