package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a list option item that exposes its card and title views.
 */
public abstract class OptionItemListBinding extends ViewDataBinding {
  // views
  public final androidx.cardview.widget.CardView card;
  public final android.widget.TextView title;

  /**
   * The card and title must be passed in that order.
   */
  public OptionItemListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView card
      , android.widget.TextView title
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.title = title;
  }
}
