package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

/**
 * Binding for the video gem item; seven views are stored and nothing is data-bound.
 */
public abstract class ItemVideoGemHomeBinding extends ViewDataBinding {
  public final HexagonCircleGemView gemView;

  public final SimpleDraweeView thumbnailImage;

  public final HexagonCircleGemView secondGemView;

  public final TextView durationText;

  public final SimpleDraweeView avatarImage;

  public final TextView nameText;

  public final TextView infoText;

  /**
   * Two views of the same gem type are passed; gemView comes before secondGemView.
   */
  public ItemVideoGemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HexagonCircleGemView gemView, SimpleDraweeView thumbnailImage,
      HexagonCircleGemView secondGemView, TextView durationText, SimpleDraweeView avatarImage,
      TextView nameText, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gemView = gemView;
    this.thumbnailImage = thumbnailImage;
    this.secondGemView = secondGemView;
    this.durationText = durationText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.infoText = infoText;
  }
}
