/*
 * Abstract binding for a featured-gem item that keeps one view reference, gemView, set by the
 * constructor after ViewDataBinding receives the binding component, root and local field count.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public abstract class ItemFeaturedGemBinding extends ViewDataBinding {
  public final HexagonCircleGemView gemView;

  public ItemFeaturedGemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HexagonCircleGemView gemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gemView = gemView;
  }
}
