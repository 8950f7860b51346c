/*
 * Holds the views of a gems screen as final fields set once by the constructor, among them a
 * pager, a toolbar and the binding of an included reminder tip. A subclass maps the inflated views
 * and passes them in, and callers then read the fields directly instead of searching by id.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public abstract class ActivityGemsContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonPostVideo;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout rootFrame;

  /**
   * This is a nested binding of the included layout rather than a View, and its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutReminderTipUpBinding gemReminderTip;

  @NonNull
  public final ViewPager gemsPager;

  @NonNull
  public final Toolbar gemsToolbar;

  @NonNull
  public final HexagonCircleGemView scaleHexagon;

  @NonNull
  public final View tipOverlay;

  public ActivityGemsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonPostVideo, FrameLayout content, FrameLayout rootFrame,
      LayoutReminderTipUpBinding gemReminderTip, ViewPager gemsPager, Toolbar gemsToolbar,
      HexagonCircleGemView scaleHexagon, View tipOverlay) {
    // _localFieldCount tells the base class how many observed slots to allocate.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPostVideo = buttonPostVideo;
    this.content = content;
    this.rootFrame = rootFrame;
    this.gemReminderTip = gemReminderTip;
    this.gemsPager = gemsPager;
    this.gemsToolbar = gemsToolbar;
    this.scaleHexagon = scaleHexagon;
    this.tipOverlay = tipOverlay;
  }
}
