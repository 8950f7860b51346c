package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a bottom bar in the premium style; rootLayout is the layout's own root view.
 */
public abstract class PremiumStyleBottomButtonBinding extends ViewDataBinding {
  // views
  public final android.widget.RelativeLayout container;
  public final android.widget.LinearLayout rootLayout;
  public final android.widget.TextView content;
  public final android.widget.TextView button;
  public final android.widget.TextView title;

  /**
   * Views must be passed in the order container, root, content, button, title.
   */
  public PremiumStyleBottomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout container
      , android.widget.LinearLayout rootLayout
      , android.widget.TextView content
      , android.widget.TextView button
      , android.widget.TextView title
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rootLayout = rootLayout;
    this.content = content;
    this.button = button;
    this.title = title;
  }
}
