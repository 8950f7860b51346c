/*
 * Abstract base whose only exposed view is one TextView, stored in adText after the superclass is
 * set up.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutGemstoreBottomPremiumAdBinding extends ViewDataBinding {

    public final TextView adText;

    public LayoutGemstoreBottomPremiumAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView adText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adText = adText;
    }
}
