/*
 * Wraps the item_moment_container layout, whose only view is the root FrameLayout, and exposes it
 * as frameContainer. The constructor maps a one-slot array with no id map, clears the root's
 * layout tag and marks the binding dirty. executeBindings() just clears that mark, because there
 * are no variables or observed fields.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ItemMomentContainerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view needed is the root, which mapBindings() finds by its layout tag
     * in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout frameContainer;
    // dirty flag
    private long dirtyFlags = -1;

    public ItemMomentContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.frameContainer = (FrameLayout) bindings[0];
        // Removes the layout tag that bind() checks, so calling bind() on this view again throws.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single "all" bit, and hasPendingBindings() stays true until executeBindings() runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemMomentContainerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_moment_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMomentContainerBinding(bindingComponent, view);
    }
}
