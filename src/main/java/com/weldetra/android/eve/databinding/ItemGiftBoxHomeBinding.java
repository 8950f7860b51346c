/*
 * Abstract binding for a gift-box home item that keeps the badge view, count TextView and overlay
 * view as final fields. The constructor first passes the binding component, root and local field
 * count to ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;
import com.weldetra.android.eve.ui.widget.CountDownTextView;

public abstract class ItemGiftBoxHomeBinding extends ViewDataBinding {
  public final View badgeView;

  public final TextView countText;

  public final View overlayView;

  public ItemGiftBoxHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HexagonCircleGemView gemView, RelativeLayout countDownTextContainer,
      CountDownTextView countDownText, View badgeView, TextView countText, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.countText = countText;
    this.overlayView = overlayView;
  }
}
