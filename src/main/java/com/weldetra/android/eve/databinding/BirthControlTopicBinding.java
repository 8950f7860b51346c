/*
 * Abstract holder for a topic tile's image view and title text view, both assigned once in the
 * constructor.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BirthControlTopicBinding extends ViewDataBinding {

    public final SimpleDraweeView imageView;
    public final TextView titleView;

    /**
     * The subclass passes the image from slot 1 and the title from slot 2, in that order.
     */
    public BirthControlTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView imageView
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
