package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View holders for the cycle scope journal element; the caller reaches views through these fields.
 */
public abstract class JournalElementCycleScopeBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final RelativeLayout content;

  public final View contentDivider;

  public final SimpleDraweeView image;

  public final View imageMarginView;

  public final TextView subtitle;

  public final TextView title;

  /**
   * The container argument is accepted for its position in the argument list but is not kept as a
   * field.
   */
  public JournalElementCycleScopeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, LinearLayout container,
      RelativeLayout content, View contentDivider, SimpleDraweeView image, View imageMarginView,
      TextView subtitle, TextView title) {
    // Zero local fields is passed in by every subclass shown, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.content = content;
    this.contentDivider = contentDivider;
    this.image = image;
    this.imageMarginView = imageMarginView;
    this.subtitle = subtitle;
    this.title = title;
  }
}
