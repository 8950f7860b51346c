/*
 * Abstract holder for the welcome screen's views: a title view, a button row and four buttons. A
 * subclass constructor fills them once, and they stay final afterwards.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.htextview.HTextView;
import com.weldetra.android.prime.ui.widget.AgeLimitView;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final LinearLayout buttonsLayout;

  public final Button secondaryButton;

  public final Button tertiaryButton;

  public final Button quaternaryButton;

  public final HTextView titleView;

  /**
   * Arguments arrive in the order the subclass casts them from its bindings array, so this
   * parameter list and that call must change together.
   */
  public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgeLimitView ageView, Button primaryButton, LinearLayout buttonsLayout, Button secondaryButton,
      Button tertiaryButton, Button quaternaryButton, LinearLayout contentLayout,
      HTextView titleView) {
    // The subclass passes 0 for _localFieldCount, so no observed fields are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.buttonsLayout = buttonsLayout;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.quaternaryButton = quaternaryButton;
    this.titleView = titleView;
  }
}
