/*
 * Stores the four views of a journal footer as final fields, set once by the constructor from
 * views a generated subclass supplies; no binding logic lives here.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

/**
 * View holders for the journal footer: comment count, like toggle and shareText text inside a
 * container.
 */
public abstract class JournalFooterBinding extends ViewDataBinding {
  public final TextView countText;

  public final LinearLayout container;

  /**
   * likeToggle is a ToggleButton, so the like_button view passed in must be one.
   */
  public final ToggleButton likeToggle;

  public final TextView shareText;

  public JournalFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, LinearLayout container, ToggleButton likeToggle, TextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.container = container;
    this.likeToggle = likeToggle;
    this.shareText = shareText;
  }
}
