/*
 * Assigns the InviteManager into a BottomInviteView's inviteManager field, storing whatever the
 * caller passes.
 */
package com.weldetra.android.eve.ui.widget;

import com.weldetra.android.eve.invite.InviteManager;

public final class BottomInviteView_MembersInjector {
  public static void injectInviteManager(BottomInviteView instance, InviteManager inviteManager) {
    instance.inviteManager = inviteManager;
  }
}
