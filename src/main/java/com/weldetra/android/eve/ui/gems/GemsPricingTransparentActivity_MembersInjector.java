/*
 * Static setter that assigns the gem manager to a GemsPricingTransparentActivity.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.gems.NewGemManager;

public final class GemsPricingTransparentActivity_MembersInjector {
  public static void injectGemManager(GemsPricingTransparentActivity instance,
      NewGemManager gemManager) {
    instance.gemManager = gemManager;
  }
}
