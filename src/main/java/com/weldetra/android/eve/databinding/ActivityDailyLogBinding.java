/*
 * Holds the daily log layout's title text, toolbar and log list as final fields. The constructor
 * sets them once, after it passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDailyLogBinding extends ViewDataBinding {
  public final TextView titleText;

  public final Toolbar toolbar;

  public final RecyclerView logList;

  public ActivityDailyLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Toolbar toolbar, RecyclerView logList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.logList = logList;
  }
}
