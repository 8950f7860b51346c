package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a grid option titleText, exposing its image and titleText.
 */
public abstract class OptionTitleGridBinding extends ViewDataBinding {
  // views
  public final com.facebook.drawee.view.SimpleDraweeView image;
  public final android.widget.TextView titleText;

  /**
   * The image and titleText must be passed in that order.
   */
  public OptionTitleGridBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.facebook.drawee.view.SimpleDraweeView image
      , android.widget.TextView titleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
  }
}
