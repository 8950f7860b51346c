/*
 * Finds the empty text, the empty image and the health log list of the layout in one walk of the
 * view tree. It keeps the root FrameLayout, which has no id, in its own field. With no observed
 * fields, the dirty flags are the only state: invalidateAll sets 0x1 and requests a rebind, and
 * executeBindings clears them.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;

public class FragmentHealthLogBindingImpl extends FragmentHealthLogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * empty_text goes to slot 1, empty_view to 2 and health_log_list to 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_text, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.health_log_list, 3);
    }
    /**
     * This is the root FrameLayout from slot 0. It has no id, so the base class has no field for
     * it.
     */
    public final android.widget.FrameLayout mboundView0;

    public FragmentHealthLogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentHealthLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero. The casts follow the slot map; for example,
        // health_log_list at slot 3 becomes healthLogList.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout marker tag before setRootTag links the root to this binding.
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
            // The test and the read happen under the same lock that invalidateAll and
            // executeBindings use.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
