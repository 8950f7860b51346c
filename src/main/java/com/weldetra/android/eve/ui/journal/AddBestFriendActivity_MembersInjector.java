/*
 * Static setters that assign the user client and the user manager into the matching public fields
 * of an AddBestFriendActivity. Each call overwrites the earlier value.
 */
package com.weldetra.android.eve.ui.journal;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.model.UserManager;

public final class AddBestFriendActivity_MembersInjector {
  public static void injectUserClient(AddBestFriendActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectUserManager(AddBestFriendActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
