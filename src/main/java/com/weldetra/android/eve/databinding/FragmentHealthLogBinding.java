/*
 * Holds final references to the empty-state text, the empty-state image and the health log
 * RecyclerView. The constructor sets them once.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the health-log list inside the gems pages (fragment_health_log): the list, and the
 * image and text shown when nothing is logged.
 */
public abstract class FragmentHealthLogBinding extends ViewDataBinding {
    public final android.widget.TextView emptyText;
    /**
     * A SimpleDraweeView from the Fresco library.
     */
    public final com.facebook.drawee.view.SimpleDraweeView emptyView;
    public final androidx.recyclerview.widget.RecyclerView healthLogList;

    /**
     * The parameters arrive in the order text, image, list, matching the subclass's slots 1, 2 and
     * 3.
     */
    public FragmentHealthLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyText
        , com.facebook.drawee.view.SimpleDraweeView emptyView
        , androidx.recyclerview.widget.RecyclerView healthLogList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.healthLogList = healthLogList;
    }
}
