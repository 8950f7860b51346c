/*
 * Sets the userManager field that BasePricingTransparentActivity checks in onCreate.
 */
package com.weldetra.android.eve.ui;

import com.weldetra.android.eve.model.UserManager;

public final class BasePricingTransparentActivity_MembersInjector {
  public static void injectUserManager(BasePricingTransparentActivity instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
