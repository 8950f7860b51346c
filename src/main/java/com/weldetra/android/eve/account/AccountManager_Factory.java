/*
 * Dagger factory for AccountManager: each get() call asks the context provider for a Context and
 * builds a new AccountManager from it, and create only wraps the given provider.
 */
package com.weldetra.android.eve.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManager_Factory implements Factory<AccountManager> {
  public final Provider<Context> contextProvider;

  public AccountManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return new AccountManager(contextProvider.get());
  }

  public static AccountManager_Factory create(Provider<Context> contextProvider) {
    return new AccountManager_Factory(contextProvider);
  }
}
