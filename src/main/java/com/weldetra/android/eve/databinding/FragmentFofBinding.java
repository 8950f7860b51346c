/*
 * Holds final references to two frame layouts, the root and an inner container, set once by the
 * constructor.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_fof: one field per view that has an id.
 */
public abstract class FragmentFofBinding extends ViewDataBinding {
  public final android.widget.FrameLayout rootFrame;

  public final android.widget.FrameLayout container;

  /**
   * Both parameters are FrameLayouts: the subclass passes slot 0 and then slot 1, and swapping
   * them would still compile.
   */
  public FragmentFofBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout rootFrame
      , android.widget.FrameLayout container
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.container = container;
  }
}
