/*
 * Abstract base for a bar with two buttons, stored as leftButton and rightButton in the order the
 * subclass passes them; it does nothing beyond holding the two views.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class MomentAndShareBarBinding extends ViewDataBinding {

    public final Button leftButton;
    public final Button rightButton;

    public MomentAndShareBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button leftButton
        , Button rightButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

}
