/*
 * Holds the four views of a reminder layout, a title text, a switch and two edit fields. Each is a
 * final field assigned in the constructor from the parameter of the same name.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSetReminderBinding extends ViewDataBinding {
    public final EditText reminderMessage;
    public final TextView reminderTitle;
    /**
     * Typed as SwitchCompat from AppCompat, so the view in the layout must be that class or a
     * subclass of it.
     */
    public final SwitchCompat reminderSwitch;
    public final EditText reminderTime;

    public FragmentSetReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText reminderMessage
            , TextView reminderTitle
            , SwitchCompat reminderSwitch
            , EditText reminderTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reminderMessage = reminderMessage;
        this.reminderTitle = reminderTitle;
        this.reminderSwitch = reminderSwitch;
        this.reminderTime = reminderTime;
    }

}
