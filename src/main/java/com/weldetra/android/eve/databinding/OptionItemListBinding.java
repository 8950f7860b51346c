package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a list option item that exposes its item and tvTitle views.
 */
public abstract class OptionItemListBinding extends ViewDataBinding {
  // views
  public final androidx.cardview.widget.CardView item;
  public final android.widget.TextView tvTitle;

  /**
   * The item and tvTitle must be passed in that order.
   */
  public OptionItemListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView item
      , android.widget.TextView tvTitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvTitle = tvTitle;
  }
}
