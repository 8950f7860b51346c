/*
 * Binds one daily-log row to a DailyLogItem and a DailyLogActivity. It puts the item's text into
 * titleView, shows or hides an ImageView according to the item's selected observable, and sends
 * clicks on the root RelativeLayout to the activity's itemClick. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates just the views whose inputs changed. item.selected and item.text
 * are registered as local fields 0 and 1, so their changes come back through onFieldChange.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.log.DailyLogActivity;

public class DailyLogItemBindingImpl extends DailyLogItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the icon_view id to slot 3 of the array that mapBindings fills; slots 0 to 2 are the
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 3);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView mboundView2;
    // variables
    public OnClickListenerImpl mActivityItemClickAndroidViewViewOnClickListener;

    public DailyLogItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 4-element array, one entry per
        // slot 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DailyLogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, matching the two observables registered in
        // executeBindings; slot 3 is the SimpleDraweeView icon and slot 1 the title TextView.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show the current item and activity before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x10 is the full-refresh bit.
                // Every mask tested in executeBindings (0x15, 0x16, 0x17, 0x18) contains it, so
                // all three views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the first change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(com.weldetra.android.eve.databinding.DailyLogItem Item) {
        // The field is written before the bit is set, so the scheduled rebind reads the new item.
        // Bit 0x4 falls inside both 0x15 and 0x16, so both the icon visibility and the text are
        // recomputed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setActivity(com.weldetra.android.eve.ui.log.DailyLogActivity Activity) {
        // Bit 0x8 lies only inside mask 0x18, so a new activity rebuilds just the click listener.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for item.selected, 1 for
        // item.text. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItemFlag(((ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeItemText(((ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeItemFlag(ObservableBoolean ItemFlag, int fieldId) {
        // Only fieldId 0 (the observable's whole value changed) marks the flag bit; other property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemText(ObservableField<java.lang.String> ItemText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a change that arrives while
            // the views are being updated sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = null;
        ObservableBoolean itemFlag = null;
        int itemFlagViewVISIBLEViewGONE = 0;
        boolean itemFlagGet = false;
        com.weldetra.android.eve.ui.log.DailyLogActivity activity = mActivity;
        android.view.View.OnClickListener activityItemClickAndroidViewViewOnClickListener = null;
        com.weldetra.android.eve.databinding.DailyLogItem item = mItem;
        ObservableField<java.lang.String> itemText1 = null;

        // 0x17 is 0x1|0x2|0x4|0x10: a changed selected value, changed text, a new item or a full
        // refresh.
        if ((dirtyFlags & 0x17L) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {
                        if (item != null) {
                            // read item.flag
                            itemFlag = item.selected;
                        }
                        // Registering on every pass moves the listener to the current item's
                        // observable; with a null item, null is registered and the old listener is
                        // dropped.
                        updateRegistration(0, itemFlag);


                        // A null item or null observable leaves itemFlagGet false, so the icon
                        // ends up GONE. Example: selected holding true gives View.VISIBLE.
                        if (itemFlag != null) {
                            // read item.flag.get()
                            itemFlagGet = itemFlag.get();
                        }
                    // Bits 0x40 and 0x20 are set only on the local copy and record which branch of
                    // the visibility choice was taken.
                    if((dirtyFlags & 0x15L) != 0) {
                        if(itemFlagGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read itemFlagGet ? View.VISIBLE : View.GONE
                        itemFlagViewVISIBLEViewGONE = ((itemFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x16 covers a changed text, a new item or a full refresh; a null item or null
                // observable leaves itemText null.
                if ((dirtyFlags & 0x16L) != 0) {


                        if (item != null) {
                            // read item.text
                            itemText1 = item.text;
                        }
                        updateRegistration(1, itemText1);


                        if (itemText1 != null) {
                            // read item.text.get()
                            itemText = itemText1.get();
                        }
                }
        }
        // 0x18 covers a new activity or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

                // One listener instance is created lazily and reused, with its target swapped by
                // setValue; a null activity leaves the listener null, which removes the row's
                // click handling.
                if (activity != null) {
                    // read activity::itemClick
                    activityItemClickAndroidViewViewOnClickListener = (((mActivityItemClickAndroidViewViewOnClickListener == null) ? (mActivityItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityItemClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Example: item.text holding "Walk" puts "Walk" into titleView on this pass.
            TextViewBindingAdapter.setText(this.titleView, itemText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The whole root RelativeLayout acts as the clickable row.
            this.mboundView0.setOnClickListener(activityItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // mboundView2 is the ImageView from slot 2, whose visibility follows item.selected.
            this.mboundView2.setVisibility(itemFlagViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; it is replaced on each rebind that touches
         * the activity.
         */
        public DailyLogActivity value;
        /**
         * Returns null rather than itself when value is null, so the caller never installs a
         * listener whose onClick would call through a null target.
         */
        public OnClickListenerImpl setValue(DailyLogActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the activity.
            this.value.itemClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.flag
        flag 1 (0x2L): item.text
        flag 2 (0x4L): item
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
        flag 5 (0x20L): item.flag.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): item.flag.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
