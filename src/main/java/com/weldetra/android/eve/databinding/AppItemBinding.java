/*
 * Abstract holder for an app list item's title, subtitle, button text and icon views, each set
 * once by the subclass constructor.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppItemBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView buttonView;
    public final ImageView iconView;

    /**
     * The parameter order is the order the subclass casts from its bindings array, so both must
     * change together.
     */
    public AppItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        , TextView buttonView
        , ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.buttonView = buttonView;
        this.iconView = iconView;
    }
}
