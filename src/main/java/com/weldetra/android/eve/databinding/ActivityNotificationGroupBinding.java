/*
 * Abstract binding for the notification group screen. It holds six frame layouts and an avatar
 * image, all fixed at construction, plus the bindable expanded flag that subclasses apply through
 * setExpanded.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityNotificationGroupBinding extends ViewDataBinding {
  public final FrameLayout topFrame;

  public final FrameLayout middleFrame;

  public final FrameLayout bottomFrame;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  public final FrameLayout centerFrame;

  public final SimpleDraweeView avatar;

  /**
   * Implementations record the value and schedule a rebind, so the layout visibility follows the
   * flag.
   */
  public abstract void setExpanded(boolean expanded);

  // variable values
  public boolean expanded;

  public ActivityNotificationGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout topFrame, FrameLayout middleFrame, FrameLayout bottomFrame,
      FrameLayout leftFrame, FrameLayout rightFrame, FrameLayout centerFrame,
      SimpleDraweeView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topFrame = topFrame;
    this.middleFrame = middleFrame;
    this.bottomFrame = bottomFrame;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.centerFrame = centerFrame;
    this.avatar = avatar;
  }
}
