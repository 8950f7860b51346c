/*
 * Abstract binding for the notification settings screen. It keeps a settings RecyclerView and two
 * frame layouts, set once by the constructor, and has no bindable variables.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityNotificationSettingBinding extends ViewDataBinding {
  public final FrameLayout listFrame;

  public final RecyclerView settingsList;

  public final FrameLayout emptyFrame;

  /**
   * Arguments are stored by position, in the order the subclass casts its bindings array.
   */
  public ActivityNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout listFrame, RecyclerView settingsList,
      FrameLayout emptyFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listFrame = listFrame;
    this.settingsList = settingsList;
    this.emptyFrame = emptyFrame;
  }
}
