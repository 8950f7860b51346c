package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the email verification row, exposing its container, progress container,
 * title and message, and the email text with its verify and edit buttons that the settings row uses.
 */
public abstract class SettingsEmailVerificationBinding extends ViewDataBinding {
  // views
  public final android.widget.FrameLayout container;
  public final android.widget.FrameLayout progressContainer;
  public final android.widget.TextView title;
  public final android.widget.TextView message;
  public final android.widget.TextView emailView;
  public final android.widget.TextView verifyEmailButton;
  public final android.widget.TextView editEmailButton;

  /**
   * Views must be passed in the order container, progress container, title, message; the binding
   * stores each in the matching field.
   */
  public SettingsEmailVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout container
      , android.widget.FrameLayout progressContainer
      , android.widget.TextView title
      , android.widget.TextView message
      , android.widget.TextView emailView
      , android.widget.TextView verifyEmailButton
      , android.widget.TextView editEmailButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressContainer = progressContainer;
    this.title = title;
    this.message = message;
    this.emailView = emailView;
    this.verifyEmailButton = verifyEmailButton;
    this.editEmailButton = editEmailButton;
  }
}
