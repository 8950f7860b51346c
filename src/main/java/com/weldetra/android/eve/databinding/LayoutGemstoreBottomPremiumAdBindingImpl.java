/*
 * Binds a layout that is one TextView at its root, with no observed fields. Construction takes the
 * view from slot 0, clears its tag, tags the root with this binding and requests a first rebind,
 * after which executeBindings just clears the dirty flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutGemstoreBottomPremiumAdBindingImpl extends LayoutGemstoreBottomPremiumAdBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No child has an id to map, so this table is null and mapBindings fills only slot 0 with the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public LayoutGemstoreBottomPremiumAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LayoutGemstoreBottomPremiumAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The root and adText are the same view here.
        this.adText.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
