/*
 * Exposes six buttons and a message TextView of a multi-root layout as final fields, each assigned
 * once from a view a subclass has found.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class ViewBottomInviteBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final Button fifthButton;
    public final TextView messageText;
    public final Button sixthButton;

    /**
     * Parameters run first to fifth button, then the message, then the sixth button; the buttons
     * share one type, so mixing them up gives no error, only buttons wired to the wrong views.
     */
    public ViewBottomInviteBinding(Object bindingComponent, View root, int localFieldCount
            , Button firstButton
            , Button secondButton
            , Button thirdButton
            , Button fourthButton
            , Button fifthButton
            , TextView messageText
            , Button sixthButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.messageText = messageText;
        this.sixthButton = sixthButton;
    }
}
