/*
 * Holds direct references to the eight views of a cycle-scope journal element, set once by the
 * constructor from the views a generated subclass passes in; no binding logic lives here.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class JournalElementCycleScopeBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageButton closeButton;

  public final RelativeLayout frame;

  public final View divider;

  public final SimpleDraweeView photo;

  public final View separator;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Arguments arrive in a fixed order that differs from the field order, with closeButton before
   * container, so a subclass must pass views in exactly this order or they land in the wrong
   * fields.
   */
  public JournalElementCycleScopeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, LinearLayout container,
      RelativeLayout frame, View divider, SimpleDraweeView photo, View separator,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.closeButton = closeButton;
    this.frame = frame;
    this.divider = divider;
    this.photo = photo;
    this.separator = separator;
    this.subtitle = subtitle;
    this.title = title;
  }
}
