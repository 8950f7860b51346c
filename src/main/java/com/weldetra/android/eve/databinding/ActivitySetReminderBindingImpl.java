/*
 * Fills the reminder screen binding: mapBindings reads the root into a three-slot array using the
 * ids table, slot 2 becoming the container and slot 1 the toolbar, while slot 0 is the root, here
 * a FrameLayout rather than a RelativeLayout. After tagging the root with this binding, the
 * constructor calls invalidateAll so a rebind is requested; hasPendingBindings stays true until
 * executeBindings zeroes the flag.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import com.karumi.dexter.R;

public class ActivitySetReminderBindingImpl extends ActivitySetReminderBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Entries may appear in any order, since each maps an id to its own slot; here slot 2 is
        // listed before slot 1.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(2131298144, 1);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public ActivitySetReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivitySetReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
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
        // Returns false because no observed object is registered, so no field change triggers a
        // rebind.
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
