/*
 * Connects a list title layout to OptionTitleListBinding, with no data variables. mapBindings
 * fills three slots by id. The constructor hands the image and title text to the base class and
 * keeps the root RelativeLayout. The dirty flag only signals that one empty binding pass is still
 * due.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

/**
 * Binding for a list option tvTitle; it uses the same ids and slot order as the grid tvTitle binding.
 */
public class OptionTitleListBindingImpl extends OptionTitleListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the tvTitle and slot 2 the image, so the constructor reads image from index 2.
        sViewsWithIds.put(R.id.title_text_13, 1);
        sViewsWithIds.put(R.id.image_2, 2);
    }
    // views
    public final android.widget.RelativeLayout layout;

    public OptionTitleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at index 0 and the two ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OptionTitleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title text from index 1 becomes tvTitle, which is the second base argument.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Index 0 holds the root, kept here as layout with its tag reset.
        this.layout = (android.widget.RelativeLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        // Run after setup, this turns the all-ones flags into 0x1 and requests a rebind.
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
        // Always false, because the base was told there are 0 local fields to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no data to bind, the pass just clears the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
