/*
 * Gives typed access to a fragment with a title, a divider view and an included featured-gems
 * layout, which is exposed as its own LayoutFeaturedGemsBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddMoreGemsBinding extends ViewDataBinding {
    public final com.weldetra.android.eve.databinding.LayoutFeaturedGemsBinding featuredGems;
    public final android.view.View lineDivider;
    public final android.widget.TextView titleView;

    /**
     * The parameter order is title, divider, included binding; the subclass casts its slots 3, 2
     * and 1 in that order.
     */
    public FragmentAddMoreGemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.view.View lineDivider
        , com.weldetra.android.eve.databinding.LayoutFeaturedGemsBinding featuredGems
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featuredGems = featuredGems;
        this.lineDivider = lineDivider;
        this.titleView = titleView;
    }
}
