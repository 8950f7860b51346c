/*
 * Wraps the layout_redeem_gem_button layout, whose single view, the root TextView, is exposed as
 * buttonText. The binding has no id map, no variables and no observed fields; its only state is
 * the dirty bit that invalidateAll() sets and executeBindings() clears.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class LayoutRedeemGemButtonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null since the one slot, the root, is found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView buttonText;
    // dirty flag
    private long dirtyFlags = -1;

    public LayoutRedeemGemButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.buttonText = (TextView) bindings[0];
        // Clears the root's layout tag, so bind() rejects this view afterwards.
        this.buttonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static LayoutRedeemGemButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view with any other tag or with none.
        if (!"layout/layout_redeem_gem_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRedeemGemButtonBinding(bindingComponent, view);
    }
}
