/*
 * Holds a title, a DragSortListView and a toolbar as final fields that a subclass sets once
 * through the constructor after mapping the inflated views.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.mobeta.android.dslv.DragSortListView;

public abstract class ActivityHomeGemSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final DragSortListView listView;

  @NonNull
  public final Toolbar toolbar;

  public ActivityHomeGemSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, DragSortListView listView, Toolbar toolbar) {
    // The count sets how many observed slots the base class allocates.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.listView = listView;
    this.toolbar = toolbar;
  }
}
