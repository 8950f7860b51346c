/*
 * Static setter that writes a UserClient into an UpdateEmailFragment's userClient field.
 */
package com.weldetra.android.eve.ui.utils;

import com.weldetra.android.eve.api.user.UserClient;

public final class UpdateEmailFragment_MembersInjector {
  public static void injectUserClient(UpdateEmailFragment instance, UserClient userClient) {
    instance.userClient = userClient;
  }
}
