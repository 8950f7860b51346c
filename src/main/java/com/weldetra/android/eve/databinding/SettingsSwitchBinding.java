/*
 * Holds a switch row's SwitchCompat and title TextView as final fields set once from the
 * constructor; a subclass locates both views and must pass the switch before the title.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

abstract public class SettingsSwitchBinding extends ViewDataBinding {
    public final SwitchCompat switchView;
    public final TextView titleView;

    public SettingsSwitchBinding(Object bindingComponent, View root, int localFieldCount
            , SwitchCompat switchView
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.switchView = switchView;
        this.titleView = titleView;
    }
}
