package com.weldetra.android.prime.sticker;

/**
 * What a sticker view does with its sticker: set on a StickerWrapperView, it hears when the
 * sticker is selected or cleared, acts when the sticker's handle is tapped, and is told when the
 * view leaves the window.
 */
public abstract class AbsStickerHandleStrategy {
  public abstract void onDetach();

  public abstract void onSelected();

  public abstract void onDeselected();

  public abstract void performAction();
}
