/*
 * Abstract binding for one daily log row that holds its icon and title views plus the item and
 * activity it is bound to.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.ui.log.DailyLogActivity;

public abstract class DailyLogItemBinding extends ViewDataBinding {

    public final SimpleDraweeView iconView;
    public final TextView titleView;
    /**
     * Both fields stay null until setItem and setActivity run, and getItem returns whatever item
     * was last stored.
     */
    public DailyLogItem mItem;
    public DailyLogActivity mActivity;

    public DailyLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView iconView
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
    public DailyLogItem getItem() {
        return mItem;
    }
    public abstract void setItem(DailyLogItem item);
    public abstract void setActivity(DailyLogActivity activity);
}
