package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * View holders for a placeholder element, which shows text where a framed image would be.
 */
public abstract class JournalElementPlaceholderBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final FrameLayout frame;

  public final View imageMarginView;

  public final TextView placeholderText;

  public JournalElementPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, FrameLayout frame, View imageMarginView,
      TextView placeholderText) {
    // Zero local fields are tracked, so nothing observable triggers a rebind.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.frame = frame;
    this.imageMarginView = imageMarginView;
    this.placeholderText = placeholderText;
  }
}
