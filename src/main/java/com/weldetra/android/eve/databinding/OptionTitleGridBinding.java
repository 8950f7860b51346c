package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a grid option title, exposing its image and title.
 */
public abstract class OptionTitleGridBinding extends ViewDataBinding {
  // views
  public final com.facebook.drawee.view.SimpleDraweeView image;
  public final android.widget.TextView title;

  /**
   * The image and title must be passed in that order.
   */
  public OptionTitleGridBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.facebook.drawee.view.SimpleDraweeView image
      , android.widget.TextView title
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }
}
