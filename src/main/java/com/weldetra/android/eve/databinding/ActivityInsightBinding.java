/*
 * Base binding for a layout with a list and a toolbar; it declares no view fields, so the subclass
 * keeps its own root reference.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityInsightBinding extends ViewDataBinding {
  public ActivityInsightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
