/*
 * Binds a featured-gem item that has no variables: construction casts one slot into gemView,
 * clears its tag and invalidates. After that the dirty mask holds only 0x1, which executeBindings
 * clears without touching any view.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

public class ItemFeaturedGemBindingImpl extends ItemFeaturedGemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ItemFeaturedGemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, index 0; sViewsWithIds is null, so no id lookups are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemFeaturedGemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weldetra.android.eve.ui.gems.HexagonCircleGemView) bindings[0]
            );
        this.gemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first; invalidateAll in the constructor narrows the mask to 0x1 before
     * the constructor returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
