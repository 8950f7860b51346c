/*
 * Base binding for the trend screen that keeps the RecyclerView handed in by a subclass once
 * ViewDataBinding is set up with the root and field count.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTrendBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public ActivityTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
