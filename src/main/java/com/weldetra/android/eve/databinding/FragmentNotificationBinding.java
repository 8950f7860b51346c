/*
 * Abstract base for a notification-screen binding that keeps the frame layout, toolbar and
 * recycler view given by the subclass constructor as public fields.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentNotificationBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final Toolbar toolbar;

    public final RecyclerView recyclerView;

    /**
     * Subclasses must pass the views in this order (frame, toolbar, recycler), whatever slot
     * indices they come from.
     */
    public FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, Toolbar toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
