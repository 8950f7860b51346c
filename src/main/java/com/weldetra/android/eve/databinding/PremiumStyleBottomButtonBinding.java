/*
 * Declares the five views of a bottom premium button layout: its container, root layout, title and
 * subtitle texts and the button itself. The subclass resolves them from a lookup array and passes
 * them into the constructor, which stores each one in a public final field.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PremiumStyleBottomButtonBinding extends ViewDataBinding {
  // views
  public final android.widget.RelativeLayout container;
  /**
   * Unlike the other bindings here, the root layout is one of the base fields, so code holding the
   * base type can reach it directly.
   */
  public final android.widget.LinearLayout rootLayout;
  public final android.widget.TextView subtitleText;
  public final android.widget.TextView button;
  public final android.widget.TextView titleText;

  /**
   * Views must be passed in the order container, root, subtitleText, button, titleText.
   */
  public PremiumStyleBottomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout container
      , android.widget.LinearLayout rootLayout
      , android.widget.TextView subtitleText
      , android.widget.TextView button
      , android.widget.TextView titleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.button = button;
    this.titleText = titleText;
  }
}
