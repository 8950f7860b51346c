/*
 * Sets UserClient's two non-constructor fields by direct assignment; UserClient_Factory calls both
 * right after constructing a client.
 */
package com.weldetra.android.eve.api.user;

import com.weldetra.android.eve.account.AccountManager;
import com.google.gson.Gson;

public final class UserClient_MembersInjector {
  public static void injectAccountManager(
      UserClient instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectGson(UserClient instance, Gson gson) {
    instance.gson = gson;
  }
}
