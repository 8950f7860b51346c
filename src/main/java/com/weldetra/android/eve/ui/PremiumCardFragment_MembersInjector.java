/*
 * Sets the premiumUtil field that PremiumCardFragment's card click uses.
 */
package com.weldetra.android.eve.ui;

import com.weldetra.android.eve.util.PremiumUtil;

public final class PremiumCardFragment_MembersInjector {
  public static void injectPremiumUtil(PremiumCardFragment instance, PremiumUtil premiumUtil) {
    instance.premiumUtil = premiumUtil;
  }
}
