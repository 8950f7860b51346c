/*
 * Gives the fact layout a binding with two final view fields, a LinearLayout and a Toolbar. The
 * constructor stores them after passing the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the fragment container and the toolbar of the fact screen.
 */
public abstract class ActivityFactBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final Toolbar toolbar;

  public ActivityFactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
