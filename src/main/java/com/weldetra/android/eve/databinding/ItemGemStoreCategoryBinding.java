/*
 * Abstract binding for a gem-store category item that keeps its title and subtitle TextViews as
 * final fields. The constructor first passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemGemStoreCategoryBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public ItemGemStoreCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
