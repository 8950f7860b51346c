/*
 * Stores a UserClient, a UserManager and a Context into the matching fields of a JournalAdapter,
 * as plain assignments with no checks.
 */
package com.weldetra.android.eve.ui.journal;

import android.content.Context;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.model.UserManager;

public final class JournalAdapter_MembersInjector {
  public static void injectUserClient(JournalAdapter instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectUserManager(JournalAdapter instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectContext(JournalAdapter instance, Context context) {
    instance.context = context;
  }

}
