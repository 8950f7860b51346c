/*
 * Builds RegistrationJob instances from three providers. Each get() creates a new job and fills
 * its userApi, accountManager and context fields through RegistrationJob_MembersInjector. Because
 * every provider is asked on each get(), the providers decide whether instances are shared between
 * jobs.
 */
package com.weldetra.android.eve.notification;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationJob_Factory implements Factory<RegistrationJob> {
  /**
   * Supplies the UserApi written into each job. The two providers below do the same for
   * AccountManager and Context.
   */
  public final Provider<UserApi> userApiProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<Context> contextProvider;

  public RegistrationJob_Factory(
      Provider<UserApi> userApiProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Context> contextProvider) {
    this.userApiProvider = userApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationJob get() {
    // All three fields are set before the instance is returned, so onRunJob and registerToken
    // never see them unset from this path.
    RegistrationJob instance = new RegistrationJob();
    RegistrationJob_MembersInjector.injectUserApi(instance, userApiProvider.get());
    RegistrationJob_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    RegistrationJob_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static RegistrationJob_Factory create(
      Provider<UserApi> userApiProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Context> contextProvider) {
    return new RegistrationJob_Factory(userApiProvider, accountManagerProvider, contextProvider);
  }
}
