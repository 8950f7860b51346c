/*
 * Binds a premium card layout with no variables. All five child views are found by resource id,
 * the FrameLayout root takes slot 0, and the children are cast and passed to the base class. The
 * flag methods only record that a rebind was asked for, and executeBindings clears that flag
 * without touching any view.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class FragmentPremiumCardBindingImpl extends FragmentPremiumCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slots are container 1, image 2, subtitle 3, title 4 and footer 5; with the root,
        // that makes the 6 slots requested below.
        sViewsWithIds.put(R.id.container_7, 1);
        sViewsWithIds.put(R.id.image_view_2, 2);
        sViewsWithIds.put(R.id.subtitle_view_3, 3);
        sViewsWithIds.put(R.id.title_view_4, 4);
        sViewsWithIds.put(R.id.footer_view, 5);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentPremiumCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentPremiumCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base expects; for example, slot 2 must hold a
        // SimpleDraweeView, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only clears the flag set here.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
