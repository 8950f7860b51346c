/*
 * Base binding for the reminder screen that keeps the FrameLayout container and Toolbar supplied
 * by a subclass, with the root and local field count handed to ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetReminderBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final Toolbar toolbar;

  public ActivitySetReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
