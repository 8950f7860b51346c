/*
 * Holds a primary and a secondary button, an icon and two text views as final fields that a
 * subclass sets once through the constructor after mapping the inflated views.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityInviteBffPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  public ActivityInviteBffPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatar, Button primaryButton, ImageView icon,
      Button secondaryButton, TextView titleText, TextView bodyText) {
    // The count sets how many observed slots the base class allocates; the shown subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.icon = icon;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }
}
