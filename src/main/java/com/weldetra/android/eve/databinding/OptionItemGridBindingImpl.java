/*
 * Binds a grid option layout that has no data variables. mapBindings fills a three-slot array, and
 * the constructor hands the image and title views to the base class while keeping the root
 * FrameLayout. The dirty flag only records whether the first, empty binding pass is still pending.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import com.facebook.R;

public class OptionItemGridBindingImpl extends OptionItemGridBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image goes to slot 1 and the titleText to slot 2, matching the casts in the constructor.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    public final android.widget.FrameLayout layout;

    public OptionItemGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root frame plus the image and titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OptionItemGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view; this subclass keeps it as layout and resets its tag.
        this.layout = (android.widget.FrameLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        // This comes after the field assignments and replaces the all-ones initial flags with 0x1,
        // so hasPendingBindings stays true until executeBindings runs.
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
        // No observable fields are tracked, since the base was given a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is no data to push into the views, so a binding pass only clears the flag;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
