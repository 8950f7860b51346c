/*
 * Serves as the base for the cycle view gem item binding. It has no view fields and only forwards
 * the root and field count to ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCycleviewGemHomeBinding extends ViewDataBinding {

    public ItemCycleviewGemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
