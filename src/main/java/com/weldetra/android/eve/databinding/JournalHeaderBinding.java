package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View holders for the journal header: author avatar, author container, subtitleText and titleText.
 */
public abstract class JournalHeaderBinding extends ViewDataBinding {
  public final SimpleDraweeView avatar;

  public final LinearLayout avatarContainer;

  public final RelativeLayout container;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * The parameter order differs from field order, with subtitleText and titleText first and avatar last,
   * so callers must pass views in this order.
   */
  public JournalHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText, LinearLayout avatarContainer, RelativeLayout container,
      SimpleDraweeView avatar) {
    // Zero local fields are tracked, so no observable changes trigger a rebind.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
