/*
 * Abstract holder for the cycle length picker's list view, assigned once by the subclass
 * constructor.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class CycleLengthPickerBinding extends ViewDataBinding {

    public final ListView listView;

    public CycleLengthPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
