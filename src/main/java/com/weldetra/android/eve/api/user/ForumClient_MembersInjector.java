/*
 * Assigns ForumClient's accountManager field, which ForumClient_Factory.get calls right after
 * constructing each instance.
 */
package com.weldetra.android.eve.api.user;

import com.weldetra.android.eve.account.AccountManager;

public final class ForumClient_MembersInjector {
  public static void injectAccountManager(ForumClient instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
