/*
 * Binds a layout whose root RelativeLayout holds one FrameLayout, with no variables or
 * expressions. The short constructor uses mapBindings to fill a two-slot array, passes slot 1 to
 * the parent as the container and keeps slot 0 as root. mDirtyFlags is guarded by the instance
 * lock: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it and has
 * nothing else to do.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;

public class ActivityGemStoreBindingImpl extends ActivityGemStoreBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the container takes slot 1 of the two-slot array.
        sViewsWithIds.put(R.id.container, 1);
    }
    // views
    @NonNull
    public final RelativeLayout root;

    public ActivityGemStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityGemStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Java runs the mDirtyFlags initializer before this body, so the all-ones start value is
        // replaced here with 0x1.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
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
