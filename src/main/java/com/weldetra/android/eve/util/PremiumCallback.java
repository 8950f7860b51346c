/*
 * One of the two methods runs for each premium state reported.
 */
package com.weldetra.android.eve.util;

/**
 * Told whether the user is premium.
 */
public interface PremiumCallback {
  void onPremium();

  void onNotPremium();
}
