/*
 * Keeps the close button, frame, divider and StickerWrapperView of a sticker journal element as
 * final fields, set once in the constructor from views a generated subclass passes in.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.prime.sticker.StickerWrapperView;

public abstract class JournalElementStickerBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final FrameLayout frame;

  public final View divider;

  /**
   * sticker must be a StickerWrapperView; the subclass fills it from the reply_body_image slot.
   */
  public final StickerWrapperView sticker;

  public JournalElementStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, FrameLayout frame, View divider,
      StickerWrapperView sticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.frame = frame;
    this.divider = divider;
    this.sticker = sticker;
  }
}
