/*
 * Builds FragmentUpdatePasswordBinding from a LinearLayout-rooted layout by looking up three views
 * by id. viewsWithIds sets their slots, mapBindings fills a four-slot array with the root in slot
 * 0, and the second constructor passes the slots on. No data is bound, so the dirty flag only
 * tracks the first rebind that invalidateAll schedules.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class FragmentUpdatePasswordBindingImpl extends FragmentUpdatePasswordBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // auto_complete_two takes slot 1 and auto_complete_one takes slot 2, so the constructor
        // passes slot 2 first to keep each view on its matching field.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.auto_complete_two, 1);
        viewsWithIds.put(R.id.auto_complete_one, 2);
        viewsWithIds.put(R.id.auto_complete_three, 3);
    }

    public final LinearLayout mboundView0;

    public FragmentUpdatePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includedLayouts, viewsWithIds));
    }

    public FragmentUpdatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AutoCompleteTextView) bindings[2]
                , (AutoCompleteTextView) bindings[1]
                , (AutoCompleteTextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public long dirtyFlags = 0xffffffffffffffffL;

}
