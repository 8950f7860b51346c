/*
 * Locates the promo-code dialog's six views by id and hands them to the base class. It binds no
 * variables, so each rebind only clears the single full-refresh bit.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class DialogPromoCodeBindingImpl extends DialogPromoCodeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots are 1 secondary_text, 2 cancel_button, 3 code_input_layout, 4 note_input, 5
        // title_text_14 and 6 primary_text; slot 0 is the root layout.
        sViewsWithIds.put(R.id.secondary_text, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.code_input_layout, 3);
        sViewsWithIds.put(R.id.note_input, 4);
        sViewsWithIds.put(R.id.title_text_14, 5);
        sViewsWithIds.put(R.id.primary_text, 6);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public DialogPromoCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogPromoCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced against the parameter order, slot 2 becomes cancelButton, 3 codeInputLayout, 4
        // noteInput, 6 primaryText, 1 secondaryText and 5 titleText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and it is set until the first rebind.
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
        // No observables are registered, so nothing can trigger a field change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit is all a pass does, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
