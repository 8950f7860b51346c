package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps no view fields. The container and toolbar arguments are accepted and discarded.
 */
public abstract class ActivityFactBinding extends ViewDataBinding {
  public ActivityFactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
