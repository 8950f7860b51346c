/*
 * Gives typed access to the views of a phone-number form: a country-code picker, a label, a phone
 * TextView and two text inputs. No variables are bound, so callers read and fill these views
 * directly.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBindPhoneNumBinding extends ViewDataBinding {
    public final com.weldetra.android.eve.ui.countrypicker.CountryCodePicker countryCodePicker;
    public final com.google.android.material.textfield.TextInputEditText descriptionText;
    public final android.widget.TextView labelText;
    public final android.widget.TextView phoneInput;
    public final com.google.android.material.textfield.TextInputEditText verificationInput;

    /**
     * The constructor also receives the phoneForm LinearLayout, but keeps only the five views that
     * have fields. The subclass passes its slots in this parameter order.
     */
    public FragmentBindPhoneNumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText descriptionText
        , android.widget.LinearLayout phoneForm
        , com.weldetra.android.eve.ui.countrypicker.CountryCodePicker countryCodePicker
        , android.widget.TextView labelText
        , android.widget.TextView phoneInput
        , com.google.android.material.textfield.TextInputEditText verificationInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryCodePicker = countryCodePicker;
        this.descriptionText = descriptionText;
        this.labelText = labelText;
        this.phoneInput = phoneInput;
        this.verificationInput = verificationInput;
    }
}
