/*
 * Declares a binding with no views or variables of its own; the subclass keeps only the root.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GemNativoAdsContainerBinding extends ViewDataBinding {

    public GemNativoAdsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
