/*
 * Supplies ForumRestRequestInterceptor objects to Dagger by pulling a Context, an AccountManager
 * and a UserManager from their providers and passing them to the constructor. No members-injection
 * step is involved, because the interceptor takes all its dependencies as constructor arguments.
 * create is a static shortcut to the constructor.
 */
package com.weldetra.android.eve.api;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.model.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumRestRequestInterceptor_Factory implements Factory<ForumRestRequestInterceptor> {
  private final Provider<Context> contextProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<UserManager> userManagerProvider;

  public ForumRestRequestInterceptor_Factory(
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<UserManager> userManagerProvider) {
    // These null checks run only when Java assertions are enabled, so they do not guard release
    // behaviour.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ForumRestRequestInterceptor get() {
    // Each get asks all three providers again and returns a new interceptor. Nothing is cached
    // here, so any sharing comes from how the providers are bound.
    return new ForumRestRequestInterceptor(
        contextProvider.get(), accountManagerProvider.get(), userManagerProvider.get());
  }

  public static Factory<ForumRestRequestInterceptor> create(
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new ForumRestRequestInterceptor_Factory(
        contextProvider, accountManagerProvider, userManagerProvider);
  }
}
