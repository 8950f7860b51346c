package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View holders for the journal header: author avatar, author container, time and title.
 */
public abstract class JournalHeaderBinding extends ViewDataBinding {
  public final SimpleDraweeView authorAvatar;

  public final LinearLayout authorContainer;

  public final RelativeLayout container;

  public final TextView time;

  public final TextView title;

  /**
   * The parameter order differs from field order, with time and title first and authorAvatar last,
   * so callers must pass views in this order.
   */
  public JournalHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView time, TextView title, LinearLayout authorContainer, RelativeLayout container,
      SimpleDraweeView authorAvatar) {
    // Zero local fields are tracked, so no observable changes trigger a rebind.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorAvatar = authorAvatar;
    this.authorContainer = authorContainer;
    this.container = container;
    this.time = time;
    this.title = title;
  }
}
