/*
 * Abstract base for a reminder tip layout, exposing its title, body and action texts and two
 * button-like text views as public final fields. The subclass passes in the mapped views and the
 * constructor stores the five text views under matching field names.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutReminderTipDownBinding extends ViewDataBinding {

    public final TextView actionText;
    public final TextView bodyText;
    public final TextView titleText;
    public final TextView noButton;
    public final TextView yesButton;

    public LayoutReminderTipDownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionText
        , TextView bodyText
        , TextView titleText
        , ImageView upTextImageView
        , TextView noButton
        , TextView yesButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }
}
