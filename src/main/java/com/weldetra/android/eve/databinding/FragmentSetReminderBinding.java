package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id-bearing views of the set reminder layout; the arguments are stored in the order
 * they are given.
 */
public abstract class FragmentSetReminderBinding extends ViewDataBinding {
    public final EditText editTextOne;
    public final TextView textView;
    public final SwitchCompat switchCompat;
    public final EditText editTextTwo;

    /**
     * Callers must pass views in this parameter order, since each one is stored by position.
     */
    public FragmentSetReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText editTextOne
            , TextView textView
            , SwitchCompat switchCompat
            , EditText editTextTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextOne = editTextOne;
        this.textView = textView;
        this.switchCompat = switchCompat;
        this.editTextTwo = editTextTwo;
    }

}
