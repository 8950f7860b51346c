/*
 * Sets SyncManager's four non-constructor dependencies by writing its public fields directly; each
 * method sets exactly one field.
 */
package com.weldetra.android.eve.sync;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.UserManager;

public final class SyncManager_MembersInjector {
  public static void injectUserManager(SyncManager instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserService(SyncManager instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * This context is the one later used to open preference stores during a sync.
   */
  public static void injectContext(SyncManager instance, Context context) {
    instance.context = context;
  }

  public static void injectAccountManager(SyncManager instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
