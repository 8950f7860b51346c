/*
 * Puts a UserManager into a PremiumUtil's public field, replacing any earlier one.
 */
package com.weldetra.android.eve.util;

import com.weldetra.android.eve.model.UserManager;

public final class PremiumUtil_MembersInjector {
  public static void injectUserManager(PremiumUtil instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
