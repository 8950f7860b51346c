/*
 * Holds the titleView, dateView and endView TextViews of the daily log time screen. The subclass
 * maps them from the layout and passes them in. The fields are final, and the layout has no
 * variables.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_daily_log_time: one field per view that has an id.
 */
public abstract class FragmentDailyLogTimeBinding extends ViewDataBinding {
  public final android.widget.TextView titleView;

  public final android.widget.TextView dateView;

  public final android.widget.TextView endView;

  public FragmentDailyLogTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView titleView
      , android.widget.TextView dateView
      , android.widget.TextView endView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.dateView = dateView;
    this.endView = endView;
  }
}
