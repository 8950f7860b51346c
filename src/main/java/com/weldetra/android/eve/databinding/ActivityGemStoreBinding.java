/*
 * Exposes the gem store layout's single FrameLayout as a final field, set by the constructor after
 * ViewDataBinding receives the binding component, root and field count.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityGemStoreBinding extends ViewDataBinding {
  public final FrameLayout storeContainer;

  public ActivityGemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout storeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeContainer = storeContainer;
  }
}
