/*
 * Locates the phone-number form's views by id and passes them to the base class in constructor
 * order. It binds nothing, so each rebind only clears the single full-refresh bit.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class FragmentBindPhoneNumBindingImpl extends FragmentBindPhoneNumBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots are 1 phone_container, 2 country_code_picker, 3 email, 4 notes_input, 5
        // label_text and 6 phone_input; slot 0 is the root layout.
        sViewsWithIds.put(R.id.phone_container, 1);
        sViewsWithIds.put(R.id.country_code_picker, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.notes_input, 4);
        sViewsWithIds.put(R.id.label_text, 5);
        sViewsWithIds.put(R.id.phone_input, 6);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public FragmentBindPhoneNumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentBindPhoneNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced against the parameter order, slot 3 (email) becomes descriptionText, slot 1 the
        // form layout, 2 countryCodePicker, 5 labelText, 6 phoneInput and slot 4 (notes_input)
        // verificationInput.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weldetra.android.eve.ui.countrypicker.CountryCodePicker) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, marking the binding pending until the next pass.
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
        // No observables are registered, so a field change is never acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass just clears the bit and ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
