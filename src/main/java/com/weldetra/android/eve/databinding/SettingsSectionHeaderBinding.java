/*
 * Exposes the header layout's one TextView as a final field; a subclass finds the view and passes
 * it in, and ViewDataBinding receives the rest unchanged.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class SettingsSectionHeaderBinding extends ViewDataBinding {
    public final TextView titleView;

    public SettingsSectionHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
