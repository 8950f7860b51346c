/*
 * Creates a PremiumUtil whose userManager stays null until the members injector sets it.
 */
package com.weldetra.android.eve.util;

import android.content.Context;

/**
 * Builds the PremiumUtil that the component hands to its screens. PremiumUtil takes the context
 * on each call, so the one given here is not kept.
 */
public final class PremiumUtil_Factory {
  public static PremiumUtil newInstance(Context context) {
    return new PremiumUtil();
  }
}
