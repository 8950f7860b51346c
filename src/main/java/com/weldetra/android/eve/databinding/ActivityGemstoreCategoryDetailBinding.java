/*
 * Holds the content frame and the nested binding of an included bottom premium ad layout as final
 * fields, set once when a subclass passes the mapped views to the constructor.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityGemstoreCategoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LayoutGemstoreBottomPremiumAdBinding bottomPremiumAd;

  public ActivityGemstoreCategoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FrameLayout contentFrame,
      LayoutGemstoreBottomPremiumAdBinding bottomPremiumAd, Toolbar toolbar) {
    // The count sets how many observed slots the base class keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.bottomPremiumAd = bottomPremiumAd;
  }
}
