/*
 * Builds FragmentSetReminderBinding from a LinearLayout-rooted layout. mapBindings puts the views
 * with ids body_text, reminder_switch, reminder_time and reminder_message into slots 1 to 4, and
 * the second constructor reorders them to match the base constructor's parameters. No variables
 * are bound: invalidateAll marks the binding dirty and requests a rebind, and executeBindings only
 * resets the flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class FragmentSetReminderBindingImpl extends FragmentSetReminderBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.body_text, 1);
        viewsWithIds.put(R.id.reminder_switch, 2);
        viewsWithIds.put(R.id.reminder_time, 3);
        viewsWithIds.put(R.id.reminder_message, 4);
    }

    public final LinearLayout mboundView0;

    public FragmentSetReminderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includedLayouts, viewsWithIds));
    }

    public FragmentSetReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (reminder_message) comes first to match the base parameters, and body_text in
        // slot 1 becomes reminderTitle.
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (TextView) bindings[1]
                , (SwitchCompat) bindings[2]
                , (EditText) bindings[3]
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
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until executeBindings has reset the flag.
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

    /**
     * Replaced by 0x1 when the constructor calls invalidateAll, because field initializers run
     * before the constructor body.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

}
