/*
 * Holds the tab layout, the view pager and the binding of an included bottom premium ad layout.
 * The constructor sets all three once.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_gem_store: the tabs, their pager and the included bottom banner.
 */
public abstract class FragmentGemStoreBinding extends ViewDataBinding {
  /**
   * This is the included layout's own binding object, not a view, so the banner's views are
   * reached through it.
   */
  public final LayoutGemstoreBottomPremiumAdBinding bottomBanner;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * The parameter order is banner, tabs, pager, matching the subclass's slots 1, 2 and 3.
   */
  public FragmentGemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutGemstoreBottomPremiumAdBinding bottomBanner, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBanner = bottomBanner;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
