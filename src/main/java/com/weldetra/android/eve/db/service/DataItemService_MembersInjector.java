/*
 * Static setters that assign each dependency to the matching public field of a DataItemService.
 * The factory calls all three, and each call overwrites the field.
 */
package com.weldetra.android.eve.db.service;

import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.model.UserManager;

public final class DataItemService_MembersInjector {
  public static void injectLocalClient(DataItemService instance, LocalClient localClient) {
    instance.localClient = localClient;
  }

  public static void injectChangeClient(DataItemService instance, LocalClient changeClient) {
    instance.changeClient = changeClient;
  }

  public static void injectUserManager(DataItemService instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
