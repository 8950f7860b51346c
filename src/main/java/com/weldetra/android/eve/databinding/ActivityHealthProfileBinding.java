/*
 * Holds a title, a content frame, a RecyclerView and an empty text view as final fields that a
 * subclass sets once through the constructor after mapping the inflated views.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHealthProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  public ActivityHealthProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, FrameLayout contentFrame, RecyclerView recyclerView,
      FragmentContainerView graphContainer, TextView emptyText) {
    // The count sets how many observed slots the base class allocates; the shown subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.contentFrame = contentFrame;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
