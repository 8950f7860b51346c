/*
 * Abstract base for a dialog layout binding that exposes only its title text view, which the
 * subclass constructor passes in.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNewPeriodDialogBinding extends ViewDataBinding {

    public final TextView titleView;

    public FragmentNewPeriodDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
