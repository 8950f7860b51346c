/*
 * Declares the typed field for the announcement bar item layout. The constructor takes three views
 * from the subclass, keeps only the title, and passes the root and field count to ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAnnouncementBarBinding extends ViewDataBinding {
    public final TextView title;

    public ItemAnnouncementBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView announcementIcon
            , TextView title
            , ImageView unreadMark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

}
