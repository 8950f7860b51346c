package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

/**
 * Abstract view holder for the gems container layout, with one field per view the layout names.
 */
public abstract class ActivityGemsContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LayoutReminderTipUpBinding reminderTipUp;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HexagonCircleGemView gemView;

  @NonNull
  public final View divider;

  /**
   * The view order in this constructor must match the casts in the Impl constructor, or a view
   * lands in the wrong field.
   */
  public ActivityGemsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, FrameLayout contentFrame, FrameLayout rootFrame,
      LayoutReminderTipUpBinding reminderTipUp, ViewPager pager, Toolbar toolbar,
      HexagonCircleGemView gemView, View divider) {
    // _localFieldCount is the number of observed local fields, which is one for the included
    // reminder layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.contentFrame = contentFrame;
    this.rootFrame = rootFrame;
    this.reminderTipUp = reminderTipUp;
    this.pager = pager;
    this.toolbar = toolbar;
    this.gemView = gemView;
    this.divider = divider;
  }
}
