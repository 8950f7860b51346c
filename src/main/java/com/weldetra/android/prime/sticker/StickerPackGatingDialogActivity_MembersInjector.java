/*
 * Sets the injected pack manager on the gating activity's public field.
 */
package com.weldetra.android.prime.sticker;

public final class StickerPackGatingDialogActivity_MembersInjector {
  public static void injectPackManager(StickerPackGatingDialogActivity instance,
      PackManager packManager) {
    instance.packManager = packManager;
  }
}
