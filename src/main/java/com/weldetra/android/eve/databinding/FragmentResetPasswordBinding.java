/*
 * Holds the single AutoCompleteTextView of a reset-password layout as a final field, assigned once
 * after ViewDataBinding has taken the component, root and observable-field count.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
    public final AutoCompleteTextView autoCompleteTextView;

    public FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AutoCompleteTextView autoCompleteTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCompleteTextView = autoCompleteTextView;
    }

}
