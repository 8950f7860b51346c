/*
 * Base for a binding with no child view fields; the constructor only forwards its arguments to
 * ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class SettingsSubscriptionCellBinding extends ViewDataBinding {

    public SettingsSubscriptionCellBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
