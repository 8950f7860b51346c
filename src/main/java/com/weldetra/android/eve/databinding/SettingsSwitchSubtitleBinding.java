/*
 * Exposes the four views of a switch row with icon and subtitle as final fields, assigned once
 * from what a subclass finds; nothing here observes data.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

abstract public class SettingsSwitchSubtitleBinding extends ViewDataBinding {
    public final SwitchCompat switchView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Subtitle and title are both TextView, so passing them in swapped order compiles and runs but
     * shows each text in the other view.
     */
    public SettingsSwitchSubtitleBinding(Object bindingComponent, View root, int localFieldCount
            , SwitchCompat switchView
            , ImageView iconView
            , TextView subtitleView
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.switchView = switchView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
