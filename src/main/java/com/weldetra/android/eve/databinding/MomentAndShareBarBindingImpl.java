/*
 * Binds a bar layout that holds two buttons and has no data variables. The constructor pulls the
 * root LinearLayout and both buttons from a lookup array. The dirty flag only records whether a
 * binding pass is still pending: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports it in between.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class MomentAndShareBarBindingImpl extends MomentAndShareBarBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // left_button fills slot 1 and right_button fills slot 2, which is the order the
        // constructor passes them to the base class.
        sViewsWithIds.put(R.id.left_button, 1);
        sViewsWithIds.put(R.id.right_button, 2);
    }
    // views
    public final android.widget.LinearLayout layout;

    public MomentAndShareBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has three slots: the root at 0, then the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MomentAndShareBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones flags become 0x1, and
        // hasPendingBindings returns true until the first executeBindings.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
