package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

/**
 * Binding for a list option item; the item and tvTitle are found by id and no variables are bound.
 */
public class OptionItemListBindingImpl extends OptionItemListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The item goes to slot 1 and the tvTitle to slot 2, matching the casts in the constructor.
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // views
    public final android.widget.RelativeLayout layout;

    public OptionItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout plus the item and tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OptionItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.layout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so that only setRootTag marks it as bound.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 alone stands for a full rebind.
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
            // Nothing to write to the views; this only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
