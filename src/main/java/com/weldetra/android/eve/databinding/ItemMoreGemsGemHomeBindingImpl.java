/*
 * Maps a gem row layout into a three-slot array, hands the gem view and title to the parent, and
 * keeps the root ConstraintLayout itself. No variables or expressions are bound, so a rebind only
 * clears the dirty flag. invalidateAll runs last in the constructor and schedules that single
 * rebind pass.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import com.facebook.R;

public class ItemMoreGemsGemHomeBindingImpl extends ItemMoreGemsGemHomeBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 come from these ids. Slot 0 holds the root, which has no entry here.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gem_view, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMoreGemsGemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemMoreGemsGemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weldetra.android.eve.ui.gems.HexagonCircleGemView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept only in this field, since the parent type has none for it. Its tag is
        // cleared before setRootTag so the binding tag survives.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepts any id and value and reports true without storing anything, since this
            // binding holds no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to push to views, the pass only resets the flag that hasPendingBindings
            // checks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
