/*
 * Holds an icon, an action button, two text views, a RecyclerView and a container layout as final
 * fields that a subclass sets once through the constructor after mapping the inflated views.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityInsightPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The container is the root of the layout, and the subclass passes slot 0 here.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView subtitle;

  public ActivityInsightPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout infoCard, Button actionButton, ImageView closeIcon,
      TextView title, RecyclerView recyclerView, RelativeLayout container, TextView subtitle) {
    // The count sets how many observed slots the base class allocates.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.actionButton = actionButton;
    this.title = title;
    this.recyclerView = recyclerView;
    this.container = container;
    this.subtitle = subtitle;
  }
}
