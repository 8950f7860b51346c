/*
 * Keeps a two-line row's subtitle and title TextViews as final fields; as both share a type, a
 * subclass that passes them in the wrong order gets swapped text rather than an error.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class SettingsTitleSubtitleBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView titleView;

    public SettingsTitleSubtitleBinding(Object bindingComponent, View root, int localFieldCount
            , TextView subtitleView
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
