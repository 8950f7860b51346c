/*
 * Binds the quiz screen layout to typed view fields. The static table sends three view ids to
 * slots 1 to 3 of the array that mapBindings fills, and the three-argument constructor casts those
 * slots for the base class, keeping slot 0 as the RelativeLayout root. Construction ends with
 * invalidateAll, which sets a dirty flag that executeBindings later clears.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class ActivityQuizBindingImpl extends ActivityQuizBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This id fills slot 1, which the constructor casts to the Toolbar.
        sViewsWithIds.put(2131298144, 1);
        sViewsWithIds.put(R.id.content_layout_2, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public ActivityQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 4 is the root slot plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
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
        // No observed fields exist, so a field change never schedules a rebind.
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
