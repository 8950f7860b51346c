/*
 * Binds a quiz result layout with no variables. A recycler view and a floating action button are
 * found by id, the FrameLayout root fills slot 0, and both children go to the base class.
 * executeBindings only clears the dirty flag, so nothing on the views changes after construction.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class FragmentQuizResultBindingImpl extends FragmentQuizResultBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler takes slot 1 and the button slot 2, while the base constructor receives the
        // button first (slot 2, then slot 1).
        sViewsWithIds.put(R.id.recycler_view_6, 1);
        sViewsWithIds.put(R.id.fab, 2);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentQuizResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentQuizResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
