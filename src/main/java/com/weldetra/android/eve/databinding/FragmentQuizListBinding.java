/*
 * Abstract base for a quiz list layout binding that holds its single recycler view, handed in by a
 * subclass constructor, as a public field.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentQuizListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public FragmentQuizListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
