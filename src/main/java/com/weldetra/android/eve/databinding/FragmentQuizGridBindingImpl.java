/*
 * Binds a quiz grid layout with no variables. The view with id container goes in slot 1 and is
 * handed to the base class as its recycler view, while the root RelativeLayout takes slot 0. The
 * flag methods only track a requested rebind, which executeBindings clears without changing any
 * view.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;

public class FragmentQuizGridBindingImpl extends FragmentQuizGridBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view found by this id is cast to RecyclerView below, so if it is any other type,
        // construction throws ClassCastException.
        sViewsWithIds.put(R.id.container, 1);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentQuizGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the container view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentQuizGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
