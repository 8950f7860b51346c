/*
 * Abstract base for the moment-screen binding: it holds the floating action button and recycler
 * view passed in by a subclass, and the fragment last given to setMomentFragment, which the
 * subclass reads when the button is clicked.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.ui.gems.MomentFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMomentBinding extends ViewDataBinding {

    public final FloatingActionButton floatingActionButton;

    public final RecyclerView recyclerView;

    public MomentFragment mMomentFragment;

    public FragmentMomentBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton floatingActionButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingActionButton = floatingActionButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setMomentFragment(MomentFragment MomentFragment);
}
