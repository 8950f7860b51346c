/*
 * Binds the email verification settings layout without any data. mapBindings gathers the root
 * LinearLayout and seven id-matched views into an eight-slot array. The second constructor casts
 * each slot and hands it to the parent in the parent's parameter order. Afterwards the only state
 * is dirtyFlags: invalidateAll sets it to 1, executeBindings zeroes it and hasPendingBindings
 * reads it, each under the binding's lock.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class SettingsEmailVerificationBindingImpl extends SettingsEmailVerificationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 belongs to the root,
     * which no key maps to.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slots here must stay below the count of 8 passed to mapBindings, or the lookup runs
        // past the array.
        sViewsWithIds.put(R.id.progress_container, 1);
        sViewsWithIds.put(R.id.title, 2);
        // This key is a literal id rather than a resource constant; whichever view carries it
        // fills slot 3, the parent's fourth view.
        sViewsWithIds.put(2131298011, 3);
        sViewsWithIds.put(R.id.container_3, 4);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.email_view, 5);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.verify_email_button, 6);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.edit_email_button, 7);
    }

    public final LinearLayout mboundView0;

    public SettingsEmailVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 8 covers the root in slot 0 plus the seven id-mapped slots, 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SettingsEmailVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes first and slot 1 second because the parent takes the views in its own order;
        // a mismatch with the map above fails the FrameLayout or TextView cast, or silently swaps
        // two TextViews.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set dirtyFlags to all ones; invalidateAll replaces that
        // with 1 and queues the first rebind.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;
}
