/*
 * Abstract binding for the quiz screen that holds the content layout, the fragment container frame
 * and the toolbar, each assigned once from the constructor and with no bindable variables.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQuizBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final FrameLayout fragmentContainer;

  public final Toolbar toolbar;

  public ActivityQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, FrameLayout fragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }
}
