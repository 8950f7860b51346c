package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the tip shown below the cycle. It keeps the arrow and the title and subtitle texts.
 */
public abstract class HomeTutorialBelowTipBinding extends ViewDataBinding {

  public final ImageView arrow;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The content container is accepted but not stored.
   */
  public HomeTutorialBelowTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, LinearLayout content, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.titleText = title;
    this.subtitleText = subtitle;
  }
}
