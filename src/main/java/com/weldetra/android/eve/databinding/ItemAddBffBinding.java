/*
 * Declares the button view field and the fragment variable for an item layout whose click is
 * routed to a fragment. The subclass supplies the view through the constructor and implements
 * setFragment, which stores the fragment and schedules a rebind.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.journal.DailyJournalsFragment;

public abstract class ItemAddBffBinding extends ViewDataBinding {
    public final TextView addButton;
    public DailyJournalsFragment mFragment;

    public ItemAddBffBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView addButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
    }

    public abstract void setFragment(DailyJournalsFragment DailyJournalsFragment);

}
