/*
 * Sets the userClient field of a ResetPasswordDialogFragment directly, so that field has to stay
 * public.
 */
package com.weldetra.android.eve.ui.landing;

import com.weldetra.android.eve.api.user.UserClient;

public final class ResetPasswordDialogFragment_MembersInjector {
  public static void setUserClient(ResetPasswordDialogFragment instance, UserClient userClient) {
    instance.userClient = userClient;
  }
}
