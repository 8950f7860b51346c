/*
 * Declares the end period dialog's binding type. Its layout gives no view an id and declares no
 * variables, so it only passes its arguments to ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_end_period_dialog: one field per view that has an id.
 */
public abstract class FragmentEndPeriodDialogBinding extends ViewDataBinding {
  public FragmentEndPeriodDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
