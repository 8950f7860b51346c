/*
 * Abstract base for a premium card layout binding that stores a SimpleDraweeView, three text views
 * and their container as public fields.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentPremiumCardBinding extends ViewDataBinding {

    public final SimpleDraweeView imageView;

    public final TextView titleView;

    public final TextView footerView;

    public final RelativeLayout container;

    public final TextView subtitleView;

    /**
     * The parameter order is image, title, container, subtitle, footer, which differs from the
     * field order above; subclasses pass views in this order.
     */
    public FragmentPremiumCardBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView imageView, TextView titleView, RelativeLayout container, TextView subtitleView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
