/*
 * Holds the RecyclerView gemComment and the add-comment floating action button of the cycle scope
 * screen. The subclass passes in the views it has already found, so both fields are final and set
 * once.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_cycle_scope: one field per view that has an id.
 */
public abstract class FragmentCycleScopeBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView gemComment;

  public final com.google.android.material.floatingactionbutton.FloatingActionButton addCommentFloatingActionButton;

  public FragmentCycleScopeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView gemComment
      , com.google.android.material.floatingactionbutton.FloatingActionButton addCommentFloatingActionButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gemComment = gemComment;
    this.addCommentFloatingActionButton = addCommentFloatingActionButton;
  }
}
