/*
 * Holds final references to a title TextView and a SwitchCompat. The constructor sets them once
 * from views its subclass has already found.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_gem_refresh_reminder: one field per view that has an id.
 */
public abstract class FragmentGemRefreshReminderBinding extends ViewDataBinding {
  public final android.widget.TextView titleText;

  public final androidx.appcompat.widget.SwitchCompat reminderSwitch;

  /**
   * The title comes first and the switch second, matching the subclass's casts from slots 1 and 2.
   */
  public FragmentGemRefreshReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView titleText
      , androidx.appcompat.widget.SwitchCompat reminderSwitch
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.reminderSwitch = reminderSwitch;
  }
}
