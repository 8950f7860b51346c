/*
 * Assigns the UserClient straight into InviteManager's public field, replacing any earlier value.
 */
package com.weldetra.android.eve.invite;

import com.weldetra.android.eve.api.user.UserClient;

public final class InviteManager_MembersInjector {
  public static void injectUserClient(InviteManager instance, UserClient userClient) {    instance.userClient = userClient;
  }
}
