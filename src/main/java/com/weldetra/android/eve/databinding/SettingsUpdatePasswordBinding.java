/*
 * Base for a binding that exposes no child views; its constructor just hands its arguments to
 * ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class SettingsUpdatePasswordBinding extends ViewDataBinding {

    public SettingsUpdatePasswordBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
