/*
 * Holds the topics RecyclerView of its layout as a final field. The constructor also receives a
 * LinearLayout and passes its first three arguments to ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBirthControlTopicsBinding extends ViewDataBinding {
  public final RecyclerView topicsList;

  public ActivityBirthControlTopicsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView topicsList, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicsList = topicsList;
  }
}
