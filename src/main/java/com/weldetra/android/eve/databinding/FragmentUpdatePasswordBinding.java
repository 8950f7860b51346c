/*
 * Holds the three AutoCompleteTextView fields of an update-password layout, each assigned once in
 * the constructor from the parameter of the same name.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpdatePasswordBinding extends ViewDataBinding {
    public final AutoCompleteTextView autoCompleteOne;
    public final AutoCompleteTextView autoCompleteTwo;
    public final AutoCompleteTextView autoCompleteThree;

    /**
     * The parameters are positional, so callers must pass the views in the order one, two, three.
     */
    public FragmentUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AutoCompleteTextView autoCompleteOne
            , AutoCompleteTextView autoCompleteTwo
            , AutoCompleteTextView autoCompleteThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCompleteOne = autoCompleteOne;
        this.autoCompleteTwo = autoCompleteTwo;
        this.autoCompleteThree = autoCompleteThree;
    }

}
