/*
 * Abstract AbsStickerHandleStrategy that keeps the StickerWrapperView passed at construction,
 * fixed for its life, and exposes it to subclasses through getStickerView().
 */
package com.weldetra.android.prime.sticker;

/**
 * A handle strategy bound to the one sticker view it acts on.
 */
public abstract class StickerStrategy extends AbsStickerHandleStrategy {
  private final StickerWrapperView stickerView;

  public StickerStrategy(StickerWrapperView stickerView) {
    this.stickerView = stickerView;
  }

  public StickerWrapperView getStickerView() {
    return stickerView;
  }
}
