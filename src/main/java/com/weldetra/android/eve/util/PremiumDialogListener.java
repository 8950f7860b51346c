/*
 * onDismiss also follows onUpgrade, since the popup closes after upgrading.
 */
package com.weldetra.android.eve.util;

/**
 * Told how the premium popup was left: dismissed, or upgrade chosen.
 */
public interface PremiumDialogListener {
  void onDismiss();

  void onUpgrade();
}
