/*
 * Stores the close button, frame, divider and text label of a placeholder journal element as final
 * fields, set once by the constructor from views a generated subclass supplies.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class JournalElementPlaceholderBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final FrameLayout frame;

  public final View divider;

  public final TextView label;

  /**
   * Views must come in this order, with label last.
   */
  public JournalElementPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, FrameLayout frame, View divider,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.frame = frame;
    this.divider = divider;
    this.label = label;
  }
}
