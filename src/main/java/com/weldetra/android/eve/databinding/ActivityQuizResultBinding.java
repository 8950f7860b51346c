/*
 * Base binding for the quiz result screen that holds the FrameLayout container and Toolbar passed
 * in by a subclass constructor, after ViewDataBinding has been set up with the root and field
 * count.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQuizResultBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final Toolbar toolbar;

  public ActivityQuizResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
