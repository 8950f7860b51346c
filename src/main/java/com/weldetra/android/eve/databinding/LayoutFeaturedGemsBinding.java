/*
 * Abstract base exposing a featured-gems layout's RecyclerView and TextView as public final
 * fields; the subclass finds both views and passes them to the constructor, which stores them as
 * given.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutFeaturedGemsBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView textView;

    public LayoutFeaturedGemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
