/*
 * Maps the seven ids of a cycle day row layout to slots 1 to 7 and passes the cast views to the
 * abstract binding, keeping the RelativeLayout at slot 0 as mboundView0. The constructor takes the
 * slots out of order, so the id map decides which view lands in which field. Nothing is bound to
 * data, and rebinding only resets the dirty flags.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.R;

public class CycleDayRowBindingImpl extends CycleDayRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * By this map, title receives the view with id note_view from slot 3, and time receives the
     * view with id status_view from slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.status_view, 2);
        sViewsWithIds.put(R.id.note_view, 3);
        sViewsWithIds.put(R.id.flag_view, 4);
        sViewsWithIds.put(R.id.day_number_view, 5);
        sViewsWithIds.put(R.id.weekday_view, 6);
        sViewsWithIds.put(R.id.month_view, 7);
    }
    public final RelativeLayout mboundView0;

    public CycleDayRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CycleDayRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, addNoteButton, comes from slot 6, and the image comes from slot 1.
        // Change the slots together with the layout ids.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 so that hasPendingBindings reports a pending pass until executeBindings clears
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Returns false because a local field count of 0 means no observables are registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first invalidateAll()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
