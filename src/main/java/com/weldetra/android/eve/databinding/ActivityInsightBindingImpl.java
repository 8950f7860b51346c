/*
 * Maps a three-slot array from the inflated tree: the CoordinatorLayout root in slot 0, the
 * toolbar in slot 1 and the list in slot 2. The short constructor forwards to the array
 * constructor, which stores the root, registers this binding on it and marks everything dirty.
 * With nothing observed, mDirtyFlags alone tracks pending work, and executeBindings only clears
 * it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.weldetra.android.eve.R;

public class ActivityInsightBindingImpl extends ActivityInsightBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298144, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    public final CoordinatorLayout root;

    public ActivityInsightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length and must exceed the highest slot index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityInsightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        // Stores this binding on the root view so that library lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero after construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // There are no observed fields, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* Flag for invalidateAll() */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
