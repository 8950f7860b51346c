/*
 * Dagger factory that assembles a RestRequestInterceptor from three providers. The Context goes
 * into the constructor, and then the AccountManager and UserManager are written into the new
 * instance's fields through RestRequestInterceptor_MembersInjector. Each get() builds a new
 * interceptor and pulls fresh values from every provider.
 */
package com.weldetra.android.eve.api;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.model.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestRequestInterceptor_Factory implements Factory<RestRequestInterceptor> {
  public final Provider<Context> contextProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<UserManager> userManagerProvider;

  public RestRequestInterceptor_Factory(Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public RestRequestInterceptor get() {
    // Field injection runs only after the constructor returns, so during the constructor
    // accountManager and userManager are still null; code that needs them must run later.
    RestRequestInterceptor instance = new RestRequestInterceptor(contextProvider.get());
    RestRequestInterceptor_MembersInjector.injectAccountManager(instance,
        accountManagerProvider.get());
    RestRequestInterceptor_MembersInjector.injectUserManager(instance,
        userManagerProvider.get());
    return instance;
  }

  public static RestRequestInterceptor_Factory create(
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new RestRequestInterceptor_Factory(
        contextProvider, accountManagerProvider, userManagerProvider);
  }
}
