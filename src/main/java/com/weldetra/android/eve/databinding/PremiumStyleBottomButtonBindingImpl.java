/*
 * Binds a bottom premium button layout with no data variables. mapBindings fills five slots, and
 * the constructor passes all of them, including the root, to the base class. The dirty flag only
 * tracks whether the first, empty binding pass has run.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import com.facebook.R;

public class PremiumStyleBottomButtonBindingImpl extends PremiumStyleBottomButtonBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the button, 2 the container, 3 the titleText and 4 the subtitleText; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.confirm, 1);
        sViewsWithIds.put(R.id.container_2, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
    }

    public PremiumStyleBottomButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PremiumStyleBottomButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout is taken from slot 0, the root itself, so this subclass needs no separate
        // layout field.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root's tag is reset here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after setup, so the all-ones flags become 0x1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else can mark the binding dirty.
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
        // Always false, because the base was given 0 local fields to watch.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is no data to apply, so the pass only zeroes the flag and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
