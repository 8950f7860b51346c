/*
 * Builds ForumClient instances for Dagger. get runs the constructor and then sets accountManager
 * through ForumClient_MembersInjector, so the field is filled before the instance is returned.
 * newInstance only runs the constructor and leaves accountManager unset.
 */
package com.weldetra.android.eve.api.user;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumClient_Factory implements Factory<ForumClient> {
  private final Provider<Context> contextProvider;

  private final Provider<ForumApi> apiProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public ForumClient_Factory(
      Provider<Context> contextProvider, Provider<ForumApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ForumClient get() {
    // The ForumApi provider itself is passed on so that ForumClient can resolve it lazily.
    ForumClient instance = new ForumClient(contextProvider.get(), apiProvider);
    // The field can be set only after the instance exists. The AccountManager is taken from its
    // provider on each get call.
    ForumClient_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    return instance;
  }

  /** Proxies {@link ForumClient#ForumClient(Context, Provider)}. */
  public static ForumClient newInstance(Context context, Provider<ForumApi> apiProvider) {
    return new ForumClient(context, apiProvider);
  }
}
