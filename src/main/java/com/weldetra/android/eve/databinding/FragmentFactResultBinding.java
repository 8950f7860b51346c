/*
 * Holds final references to a RecyclerView and a floating action button. The constructor sets them
 * once from views its subclass has already found.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_fact_result: one field per view that has an id.
 */
public abstract class FragmentFactResultBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

  /**
   * The list comes first and the button second, in the order the subclass passes its casts from
   * the bindings array.
   */
  public FragmentFactResultBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.google.android.material.floatingactionbutton.FloatingActionButton fab
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.fab = fab;
  }
}
