/*
 * Gives typed access to the promo-code dialog's views: title, primary and secondary texts, a
 * cancel TextView, and the text input with its Material layout. No variables are bound, so callers
 * wire text and clicks directly. The constructor stores each view it is given in the field of the
 * same name.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPromoCodeBinding extends ViewDataBinding {
    public final android.widget.TextView cancelButton;
    public final com.google.android.material.textfield.TextInputLayout codeInputLayout;
    public final com.google.android.material.textfield.TextInputEditText noteInput;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView titleText;

    /**
     * The parameter order differs from the field order; the subclass passes its array slots in
     * exactly this order, so reordering the parameters means reordering the casts there too.
     */
    public DialogPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelButton
        , com.google.android.material.textfield.TextInputLayout codeInputLayout
        , com.google.android.material.textfield.TextInputEditText noteInput
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.codeInputLayout = codeInputLayout;
        this.noteInput = noteInput;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
    }
}
