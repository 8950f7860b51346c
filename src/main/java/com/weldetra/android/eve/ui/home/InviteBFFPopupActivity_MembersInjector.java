/*
 * Static setters that store an InviteManager and a UserClient into InviteBFFPopupActivity fields;
 * onCreate and inviteFriendClick read inviteManager.
 */
package com.weldetra.android.eve.ui.home;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.invite.InviteManager;

public final class InviteBFFPopupActivity_MembersInjector {
  public static void injectInviteManager(InviteBFFPopupActivity instance,
      InviteManager inviteManager) {
    instance.inviteManager = inviteManager;
  }

  public static void injectUserClient(InviteBFFPopupActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }
}
