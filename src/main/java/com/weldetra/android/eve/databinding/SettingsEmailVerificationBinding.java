package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the email verification screen, exposing its container, progress container,
 * title and message.
 */
public abstract class SettingsEmailVerificationBinding extends ViewDataBinding {
  // views
  public final android.widget.FrameLayout container;
  public final android.widget.FrameLayout progressContainer;
  public final android.widget.TextView title;
  public final android.widget.TextView message;

  /**
   * Views must be passed in the order container, progress container, title, message; the binding
   * stores each in the matching field.
   */
  public SettingsEmailVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout container
      , android.widget.FrameLayout progressContainer
      , android.widget.TextView title
      , android.widget.TextView message
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressContainer = progressContainer;
    this.title = title;
    this.message = message;
  }
}
