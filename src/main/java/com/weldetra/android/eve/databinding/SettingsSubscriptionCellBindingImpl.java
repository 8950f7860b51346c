/*
 * Binds a layout whose whole content is one PremiumStatusView root. mapBindings returns a single
 * slot holding it, and the constructor keeps it as premiumStatusView. Nothing is bound from data;
 * dirtyFlags alone records whether a rebind is pending.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.swerve.widget.PremiumStatusView;

public class SettingsSubscriptionCellBindingImpl extends SettingsSubscriptionCellBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings can place only tagged views, and the root in slot 0 is the one
     * used.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final PremiumStatusView premiumStatusView;

    public SettingsSubscriptionCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SettingsSubscriptionCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The root is cast straight to PremiumStatusView, so a layout with any other root type
        // throws here.
        this.premiumStatusView = (PremiumStatusView) bindings[0];
        this.premiumStatusView.setTag(null);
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
            // Zeroing the flags is the whole rebind, as no view takes a bound value.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;
}
