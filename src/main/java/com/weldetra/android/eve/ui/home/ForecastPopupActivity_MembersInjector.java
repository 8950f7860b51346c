/*
 * Two static setters each put one manager into ForecastPopupActivity's matching field. Neither
 * reads the other's field, so their order does not matter, and a null argument is stored
 * unchecked.
 */
package com.weldetra.android.eve.ui.home;

import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.UserManager;

/**
 * Sets ForecastPopupActivity's injected fields, one static method a field, as DaggerAppComponent calls them.
 */
public final class ForecastPopupActivity_MembersInjector {
  public static void injectUserManager(ForecastPopupActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPremiumManager(ForecastPopupActivity instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }
}
