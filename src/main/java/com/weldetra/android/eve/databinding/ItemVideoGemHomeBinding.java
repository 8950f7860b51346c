/*
 * Gives typed access to the views of a video gem row: two hexagon gem views, a background image,
 * an avatar and three text views. Each is stored once as a final field.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public abstract class ItemVideoGemHomeBinding extends ViewDataBinding {
  public final HexagonCircleGemView gemColorOverlay;

  /**
   * Filled from the slot the subclass maps from thumbnail_image.
   */
  public final SimpleDraweeView gemGifBg;

  public final HexagonCircleGemView gemNameOverlay;

  public final TextView info;

  public final SimpleDraweeView infoAvatar;

  /**
   * Fed from the time_text slot in the subclass, despite its name.
   */
  public final TextView newTag;

  public final TextView title;

  /**
   * Two views of the same gem type are passed; gemColorOverlay comes before gemNameOverlay.
   */
  public ItemVideoGemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HexagonCircleGemView gemColorOverlay, SimpleDraweeView gemGifBg,
      HexagonCircleGemView gemNameOverlay, TextView info, SimpleDraweeView infoAvatar,
      TextView newTag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gemColorOverlay = gemColorOverlay;
    this.gemGifBg = gemGifBg;
    this.gemNameOverlay = gemNameOverlay;
    this.info = info;
    this.infoAvatar = infoAvatar;
    this.newTag = newTag;
    this.title = title;
  }
}
