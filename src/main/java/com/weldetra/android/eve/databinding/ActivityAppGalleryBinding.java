/*
 * Holds the three nested AppItemBinding objects of the app gallery layout, one for each included
 * app_item view. The constructor passes its first three arguments to ViewDataBinding and stores
 * the items.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAppGalleryBinding extends ViewDataBinding {
  public final AppItemBinding firstItem;

  public final AppItemBinding secondItem;

  public final AppItemBinding thirdItem;

  public ActivityAppGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppItemBinding firstItem, AppItemBinding secondItem, AppItemBinding thirdItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }
}
