/*
 * Declares a binding with no view fields; only the parent setup runs, with the given root and
 * local field count.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeNativoAdsContainerBinding extends ViewDataBinding {
  public HomeNativoAdsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
