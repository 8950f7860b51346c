/*
 * Builds UserInfoImpl instances for dependency injection. create wraps three providers; get takes
 * the constructor argument from the Context provider, then pulls an AccountManager and a
 * UserManager and hands them to UserInfoImpl_MembersInjector to fill the public fields. Each get
 * call makes a new instance and asks every provider again. newUserInfoImpl runs only the
 * constructor, so both injected fields stay unset.
 */
package com.weldetra.android.eve.community;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.model.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoImpl_Factory implements Factory<UserInfoImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<UserManager> userManagerProvider;

  public UserInfoImpl_Factory(
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UserInfoImpl get() {
    // The instance must exist before injection, because the injector writes into the object it is
    // given.
    UserInfoImpl instance = new UserInfoImpl(contextProvider.get());
    UserInfoImpl_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    UserInfoImpl_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static UserInfoImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new UserInfoImpl_Factory(contextProvider, accountManagerProvider, userManagerProvider);
  }

  public static UserInfoImpl newUserInfoImpl(Context context) {
    return new UserInfoImpl(context);
  }
}
