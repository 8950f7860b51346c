package com.weldetra.android.eve.databinding;

import android.view.View;

/**
 * Binding for the sign-up screen. It uses dirty bit 0x2 instead of 0x1, and that bit is only ever
 * checked for being nonzero.
 */
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are fourteen ids in slots 1 to 14. Slot 0 is the root RelativeLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296513, 1);
        sViewsWithIds.put(2131298144, 2);
        sViewsWithIds.put(2131297923, 3);
        sViewsWithIds.put(2131296993, 4);
        sViewsWithIds.put(2131296988, 5);
        sViewsWithIds.put(2131297929, 6);
        sViewsWithIds.put(2131297131, 7);
        sViewsWithIds.put(2131297130, 8);
        sViewsWithIds.put(2131297617, 9);
        sViewsWithIds.put(2131297612, 10);
        sViewsWithIds.put(2131296583, 11);
        sViewsWithIds.put(2131296582, 12);
        sViewsWithIds.put(2131297922, 13);
        sViewsWithIds.put(2131298057, 14);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 15 is the root plus fourteen ids. Adding an id without raising this number would put
        // the new slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the abstract constructor's order. Each index names the slot mapped
        // for that view, for example the app bar in slot 1 and the toolbar in slot 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag set on the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding's only flag is 0x2. Any nonzero value still counts as pending.
                mDirtyFlags = 0x2L;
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
        // There are no observable fields, so field changes never cause a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so execution just clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
