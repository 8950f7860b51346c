/*
 * Binds a two-line row. mapBindings fills a three-slot array with the LinearLayout root in slot 0
 * and two id-matched text views. The constructor passes slot 2 as the subtitle and slot 1 as the
 * title. The only state is dirtyFlags: invalidateAll sets it to 1, executeBindings zeroes it and
 * hasPendingBindings reads it, each under the binding's lock.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class SettingsTitleSubtitleBindingImpl extends SettingsTitleSubtitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        // A literal id; the view carrying it goes to slot 2 and so becomes subtitleView.
        sViewsWithIds.put(2131298011, 2);
    }

    public final LinearLayout mboundView0;

    public SettingsTitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SettingsTitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 before slot 1 follows the parent's subtitle-then-title order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so none is ever used.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any non-zero value counts, so the all-ones value from the field initializer also
                // reads as pending.
                return true;
            }
        }
        return false;
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;
}
