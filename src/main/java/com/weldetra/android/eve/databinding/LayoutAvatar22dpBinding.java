/*
 * Abstract base for a layout holding one SimpleDraweeView; the subclass maps the views and calls
 * this constructor, which passes the component, root and field count up to ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutAvatar22dpBinding extends ViewDataBinding {

    public LayoutAvatar22dpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
