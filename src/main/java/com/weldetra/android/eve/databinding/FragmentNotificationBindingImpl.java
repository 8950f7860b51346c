/*
 * Binds a notification layout with no variables. Views with three resource ids fill slots 1 to 3,
 * the root RelativeLayout fills slot 0, and the three views are passed to the base class.
 * executeBindings only clears the dirty flag, so after construction the binding just holds view
 * references.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the argument order: frame_layout_3 goes to slot 3,
        // yet it is the first view handed to the base constructor.
        sViewsWithIds.put(R.id.toolbar_3, 1);
        sViewsWithIds.put(R.id.recycler_view_7, 2);
        sViewsWithIds.put(R.id.frame_layout_3, 3);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, since the base receives a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
