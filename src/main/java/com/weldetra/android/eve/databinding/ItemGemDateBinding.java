/*
 * Abstract binding for a gem date item that keeps a single TextView, dateView, assigned after
 * ViewDataBinding gets the binding component, root and local field count.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemGemDateBinding extends ViewDataBinding {
  public final TextView dateView;

  public ItemGemDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
  }
}
