/*
 * Assigns a PremiumUtil to a FOFPremiumDialog's public, @Inject-marked premiumUtil field.
 */
package com.weldetra.android.eve.ui.widget;

import com.weldetra.android.eve.util.PremiumUtil;

public final class FOFPremiumDialog_MembersInjector {
  public static void injectPremiumUtil(FOFPremiumDialog instance, PremiumUtil premiumUtil) {
    instance.premiumUtil = premiumUtil;
  }
}
