/*
 * Sets the UserClient that PromoCodeDialog uses to submit codes, and the Context it hands to
 * SyncService after a successful redemption.
 */
package com.weldetra.android.eve.ui;

import android.content.Context;

import com.weldetra.android.eve.api.user.UserClient;

public final class PromoCodeDialog_MembersInjector {
  public static void injectUserClient(PromoCodeDialog instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectContext(PromoCodeDialog instance, Context context) {
    instance.context = context;
  }
}
