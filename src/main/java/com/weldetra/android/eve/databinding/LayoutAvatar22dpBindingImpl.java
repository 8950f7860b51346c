/*
 * Binds a layout whose root FrameLayout holds a single image view, with no observed fields and
 * nothing to evaluate. Construction maps the two views, clears the root's tag, tags the root with
 * this binding and requests a first rebind; executeBindings then just clears the dirty flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutAvatar22dpBindingImpl extends LayoutAvatar22dpBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only one id is mapped, to slot 1; slot 0 is the root, so mapBindings is asked for two slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296538, 1);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout mboundView0;

    public LayoutAvatar22dpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutAvatar22dpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // The root is held here because the abstract binding declares no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
