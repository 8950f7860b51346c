/*
 * Passes only the binding component, root and field count to the parent; the settings icon, tab
 * layout, toolbar and view pager it receives are not kept, so callers cannot reach them through
 * this binding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class HomePeriodTrackerBinding extends ViewDataBinding {
  public HomePeriodTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSetting, TabLayout tabLayout, Toolbar toolbar, CustomViewPager calendarViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
