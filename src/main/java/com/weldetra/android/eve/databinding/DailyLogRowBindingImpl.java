/*
 * Shows a DailyLogRow's title in the row's TextView. setItem and changes to the title observable
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits,
 * re-registers the title observable and writes its current value. The RecyclerView is only located
 * by id and handed to the base class; nothing is bound to it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.weldetra.android.eve.R;

public class DailyLogRowBindingImpl extends DailyLogRowBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler_view_4 id goes to slot 2; the root (slot 0) and the TextView (slot 1) are
        // found through their tags.
        sViewsWithIds.put(R.id.recycler_view_4, 2);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public DailyLogRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DailyLogRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the title observable, registered as slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, included in the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(com.weldetra.android.eve.databinding.DailyLogRow Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so a new item re-reads the title and moves the
            // registration to that item's observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle(((ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeItemTitle(ObservableField<java.lang.String> ItemTitle, int fieldId) {
        // Only fieldId 0, meaning the observable's value was replaced, marks the title dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock keeps a change made during binding
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldetra.android.eve.databinding.DailyLogRow item = mItem;
        java.lang.String itemTitle = null;
        ObservableField<java.lang.String> itemTitle1 = null;

        // 0x7 covers all three bits, so any pending change re-reads the title.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle1 = item.title;
                }
                // With a null item, null is registered here and the previous title's listener is
                // dropped.
                updateRegistration(0, itemTitle1);


                if (itemTitle1 != null) {
                    // read item.title.get()
                    itemTitle = itemTitle1.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null item or an empty title field passes null text to the adapter.
            TextViewBindingAdapter.setText(this.textView, itemTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
