package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a list option tvTitle, exposing its image and tvTitle.
 */
public abstract class OptionTitleListBinding extends ViewDataBinding {
  // views
  public final com.facebook.drawee.view.SimpleDraweeView image;
  public final android.widget.TextView tvTitle;

  /**
   * The image and tvTitle must be passed in that order.
   */
  public OptionTitleListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.facebook.drawee.view.SimpleDraweeView image
      , android.widget.TextView tvTitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvTitle = tvTitle;
  }
}
