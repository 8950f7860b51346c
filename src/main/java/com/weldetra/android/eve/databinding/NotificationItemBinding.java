/*
 * Declares the views a notification row exposes, plus the NotificationInterface variable that the
 * concrete binding reads. A subclass supplies the views from its lookup array. It also implements
 * setNotificationInterface, so that setting the variable marks the binding dirty and schedules a
 * rebind.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.alert.NotificationFragment;

public abstract class NotificationItemBinding extends ViewDataBinding {
  // views
  public final androidx.appcompat.widget.AppCompatTextView actionButton;
  public final android.widget.TextView secondButton;
  public final android.widget.TextView text2;
  public final android.widget.TextView hideButton;
  public final android.widget.ImageView icon;
  public final com.facebook.drawee.view.SimpleDraweeView image;
  public final android.widget.TextView timeText;
  // variables
  public NotificationFragment.NotificationInterface notificationInterface;

  /**
   * Arguments are matched by position, so a subclass must pass them in exactly this order: action
   * button, second button, text2, hide button, icon, image, time text, layout.
   */
  public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatTextView actionButton
      , android.widget.TextView secondButton
      , android.widget.TextView text2
      , android.widget.TextView hideButton
      , android.widget.ImageView icon
      , com.facebook.drawee.view.SimpleDraweeView image
      , android.widget.TextView timeText
      , android.widget.RelativeLayout layout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.secondButton = secondButton;
    this.text2 = text2;
    this.hideButton = hideButton;
    this.icon = icon;
    this.image = image;
    this.timeText = timeText;
  }

  // bindable getters and setters
  public abstract void setNotificationInterface(NotificationFragment.NotificationInterface notificationInterface);
}
