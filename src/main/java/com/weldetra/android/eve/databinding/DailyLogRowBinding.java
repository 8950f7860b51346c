/*
 * Declares the views of a daily-log row, a RecyclerView and a TextView, and the DailyLogRow it
 * shows. Subclasses implement setItem, which must store mItem and schedule a rebind.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DailyLogRowBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView textView;
    /**
     * Read at bind time; a null value leaves the bound text null.
     */
    public com.weldetra.android.eve.databinding.DailyLogRow mItem;

    public DailyLogRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
    public abstract void setItem(com.weldetra.android.eve.databinding.DailyLogRow item);
}
