/*
 * Abstract base for a quiz result layout binding that holds a floating action button and a
 * recycler view as public fields, which a subclass constructor supplies in that order.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentQuizResultBinding extends ViewDataBinding {

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    public FragmentQuizResultBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.recyclerView = recyclerView;
    }
}
