/*
 * Static setters that overwrite localClient and userManager on a HealthProfileService. The factory
 * calls both right after construction.
 */
package com.weldetra.android.eve.db.service;

import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.model.UserManager;

public final class HealthProfileService_MembersInjector {
  public static void injectLocalClient(HealthProfileService instance, LocalClient localClient) {
    instance.localClient = localClient;
  }

  public static void injectUserManager(HealthProfileService instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
