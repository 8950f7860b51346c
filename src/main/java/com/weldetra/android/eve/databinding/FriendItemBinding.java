/*
 * Declares the views and the three variables of a contact row: the AddBestFriendActivity that
 * handles clicks, whether the row is selected, and the Contacts shown. The views are final and set
 * by the constructor. The variables are plain fields that the abstract setters must write and then
 * mark dirty, so that the next rebind applies them.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.model.Contacts;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;

public abstract class FriendItemBinding extends ViewDataBinding {
    // variables
    public AddBestFriendActivity mActivity;
    /**
     * Defaults to false, so a row whose setSelected was never called is bound as unselected.
     */
    public boolean mSelected;
    public Contacts mContacts;
    public final TextView textViewOne;
    public final TextView textViewTwo;
    public final SimpleDraweeView simpleDraweeView;
    public final TextView textViewThree;
    public final TextView textViewFour;

    public FriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textViewOne
            , TextView textViewTwo
            , SimpleDraweeView simpleDraweeView
            , TextView textViewThree
            , TextView textViewFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.simpleDraweeView = simpleDraweeView;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
    }

    public abstract void setActivity(AddBestFriendActivity activity);

    public abstract void setSelected(boolean selected);

    public abstract void setContacts(Contacts contacts);
}
