/*
 * Binds the header layout. mapBindings fills a two-slot array, with the root LinearLayout in slot
 * 0 and the id-matched text view in slot 1. The constructor passes slot 1 to the parent and keeps
 * slot 0. No data is bound, so executeBindings only clears the dirtyFlags that invalidateAll sets.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class SettingsSectionHeaderBindingImpl extends SettingsSectionHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }

    public final LinearLayout mboundView0;

    public SettingsSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 is the highest mapped slot plus one; a smaller count leaves no room for slot
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SettingsSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read to place the root in slot 0.
        this.mboundView0.setTag(null);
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
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means invalidateAll has run since the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;
}
