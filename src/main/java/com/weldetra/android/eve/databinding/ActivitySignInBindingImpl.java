/*
 * Fills the sign-in binding from its layout. mapBindings walks the root into a twelve-slot array;
 * the ids table assigns eleven views to slots 1 to 11, and the constructor casts each slot to the
 * type the base class expects and passes them in the base constructor's order, with slot 0 kept as
 * the LinearLayout root. Construction finishes by tagging the root and calling invalidateAll;
 * executeBindings only clears the dirty flag because no values are bound.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class ActivitySignInBindingImpl extends ActivitySignInBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_5, 1);
        sViewsWithIds.put(R.id.password_layout, 2);
        sViewsWithIds.put(R.id.country_input, 3);
        sViewsWithIds.put(R.id.remember_me, 4);
        sViewsWithIds.put(R.id.phone_container, 5);
        sViewsWithIds.put(R.id.country_code_picker, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.password_input, 8);
        sViewsWithIds.put(R.id.sign_in_button, 9);
        sViewsWithIds.put(R.id.sign_in_text, 10);
        sViewsWithIds.put(R.id.forgot_password, 11);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public ActivitySignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 12 is slot 0 for the root plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: for example the first
        // argument, emailInput, comes from slot 3, which the table fills with the view whose id is
        // country_input.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.weldetra.android.eve.ui.countrypicker.CountryCodePicker) bindings[6]
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
