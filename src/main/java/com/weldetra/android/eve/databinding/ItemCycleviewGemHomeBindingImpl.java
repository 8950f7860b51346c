/*
 * Binds a gem item layout that has only its root view. mapBindings fills a one-slot array and slot
 * 0 becomes the root layout. After that, invalidateAll sets a single dirty flag and
 * executeBindings clears it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCycleviewGemHomeBindingImpl extends ItemCycleviewGemHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view has an id to map.
     */
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final RelativeLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public ItemCycleviewGemHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 1 holds only the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemCycleviewGemHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and stands for a full refresh.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Nonzero means a rebind is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and keeps nothing, since there is no variable field here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no observable field exists to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no views to update, clearing the flag completes the rebind.
            this.dirtyFlags = 0;
        }
    }
}
