package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

/**
 * Binding for the normal gem item; all seven views are kept as fields and nothing is data-bound.
 */
public abstract class ItemNormalGemHomeBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final SimpleDraweeView avatarImage;

  public final TextView nameText;

  public final HexagonCircleGemView gemView;

  public final TextView infoText;

  public final TextView timeText;

  public final TextView titleText;

  /**
   * Seven views in a fixed order; the subclass fills them from different slots of the bindings
   * array.
   */
  public ItemNormalGemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, SimpleDraweeView avatarImage, TextView nameText,
      HexagonCircleGemView gemView, TextView infoText, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.gemView = gemView;
    this.infoText = infoText;
    this.timeText = timeText;
    this.titleText = titleText;
  }
}
