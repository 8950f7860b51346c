/*
 * Wraps a layout whose only located view is its root FrameLayout, held in adsContainer. There is
 * no id map, so the single slot is filled through the root's tag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeNativoAdsContainerBindingImpl extends HomeNativoAdsContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public final FrameLayout adsContainer;

    public HomeNativoAdsContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public HomeNativoAdsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.adsContainer = (FrameLayout) bindings[0];
        // Clears the root's tag after the lookup; setRootTag then attaches this binding to that
        // same view.
        this.adsContainer.setTag(null);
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

    /**
     * All bits are set at construction; invalidateAll in the constructor replaces them with 0x1,
     * and the empty executeBindings sets them to 0, after which hasPendingBindings returns false.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
