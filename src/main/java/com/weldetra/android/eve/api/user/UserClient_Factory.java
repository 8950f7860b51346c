/*
 * Builds UserClient instances for Dagger. get() constructs a client from the context, the UserApi
 * provider itself and a UserManager, then injects accountManager and gson through
 * UserClient_MembersInjector. The UserApi provider is handed on unresolved so the client resolves
 * it per request, while the other four providers are resolved once on each get() call.
 */
package com.weldetra.android.eve.api.user;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.model.UserManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserClient_Factory implements Factory<UserClient> {
  public final Provider<Context> contextProvider;

  public final Provider<UserApi> userApiProvider;

  public final Provider<UserManager> userManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<Gson> gsonProvider;

  public UserClient_Factory(
      Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserClient get() {
    // The constructor runs first; the two injections that follow must complete before the client's
    // token or gson paths are used.
    UserClient instance =
        new UserClient(contextProvider.get(), userApiProvider, userManagerProvider.get());
    UserClient_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    UserClient_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static UserClient_Factory create(
      Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Gson> gsonProvider) {
    return new UserClient_Factory(
        contextProvider,
        userApiProvider,
        userManagerProvider,
        accountManagerProvider,
        gsonProvider);
  }

  /**
   * A client built this way gets no member injection, so accountManager and gson stay null until
   * they are set.
   */
  public static UserClient newUserClient(
      Context context, Provider<UserApi> userApiProvider, UserManager userManager) {
    return new UserClient(context, userApiProvider, userManager);
  }
}
