/*
 * Declares the title, subtitle, separator and time views of a period list row, which a subclass
 * supplies through the constructor in a fixed order.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PeriodListItemBinding extends ViewDataBinding {
  // views
  public final android.widget.TextView title;
  public final android.widget.TextView subtitle;
  public final android.view.View separator;
  public final android.widget.TextView time;

  /**
   * Arguments are matched by position, so callers must pass title, subtitle, icon, separator and
   * time in that order.
   */
  public PeriodListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView title
      , android.widget.TextView subtitle
      , android.widget.ImageView icon
      , android.view.View separator
      , android.widget.TextView time
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.separator = separator;
    this.time = time;
  }
}
