/*
 * Fills FragmentResetPasswordBinding from a LinearLayout-rooted layout. mapBindings finds the view
 * with id auto_complete_text_view and stores it in slot 1, and the second constructor passes it
 * up. With no variables, the only binding cycle is the one the constructor starts through
 * invalidateAll, and executeBindings just clears the flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 1 holds the one id-mapped view and slot 0 holds the root, which is why the array
        // size passed below is 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.auto_complete_text_view, 1);
    }

    public final LinearLayout mboundView0;

    public FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                includedLayouts, viewsWithIds));
    }

    public FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AutoCompleteTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root tagged with this
        // binding instead of its layout tag.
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
