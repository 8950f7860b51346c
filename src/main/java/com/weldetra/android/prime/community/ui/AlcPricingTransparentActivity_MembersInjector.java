/*
 * Static setter that writes the given pack manager into the activity's injected field.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.sticker.PackManager;

public final class AlcPricingTransparentActivity_MembersInjector {
  public static void injectPackManager(AlcPricingTransparentActivity instance,
      PackManager packManager) {
    instance.packManager = packManager;
  }
}
