/*
 * A RecyclerView holder whose item view is the binding's root; it keeps the binding, cast to the
 * caller's binding type, for direct access.
 */
package com.weldetra.android.eve.ui.widget;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
  public final T binding;

  public BindingHolder(ViewDataBinding binding) {
    super(binding.getRoot());
    this.binding = (T) binding;
  }

  public T getBinding() { return this.binding; }
}
