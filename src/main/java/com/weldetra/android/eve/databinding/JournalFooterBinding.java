package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

/**
 * View holders for the journal footer: comment count, like toggle and share text inside a
 * container.
 */
public abstract class JournalFooterBinding extends ViewDataBinding {
  public final TextView commentCount;

  public final LinearLayout container;

  public final ToggleButton likeButton;

  public final TextView share;

  public JournalFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentCount, LinearLayout container, ToggleButton likeButton, TextView share) {
    // Zero local fields are tracked; container is also the root view of this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.container = container;
    this.likeButton = likeButton;
    this.share = share;
  }
}
