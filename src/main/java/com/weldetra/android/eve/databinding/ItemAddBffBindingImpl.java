/*
 * Binds a one-button item layout and routes clicks on its root to a fragment. setFragment stores
 * the fragment and sets flag 0x1, invalidateAll sets flag 0x2, and executeBindings attaches the
 * click listener to the root only when 0x2 is set. The listener is built once in the constructor
 * with this binding as its Listener and source id 1. _internalCallbackOnClick reads the current
 * fragment at click time, so a fragment set after binding is still used. Both flags live in
 * dirtyFlags and are guarded by this object's lock.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.generated.callback.OnClickListener;
import com.weldetra.android.eve.ui.journal.DailyJournalsFragment;

public class ItemAddBffBindingImpl extends ItemAddBffBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 holds the add button and slot 0 the root, so mapBindings gets an array size of 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_button, 1);
    }

    // views
    public final RelativeLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public ItemAddBffBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemAddBffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
            // Must be assigned before the first rebind, because executeBindings passes this field
            // to the root.
            clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2) means invalidate all, and it is the only flag that makes
            // executeBindings re-attach the click listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(DailyJournalsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // ORs in flag 0 so that a pending invalidate-all bit is kept.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers with property id 8 and then schedules a rebind. setFragment alone
        // leaves dirtyFlags at 0x1, so that rebind just clears the flags without touching the
        // listener.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a flag set while binding runs is kept
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidate re-attaches the listener. For example, flags of 0x1 from
        // setFragment skip this step, while the constructor's 0x2 runs it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        DailyJournalsFragment fragment = mFragment;



        // Reads the field once into a local, so a concurrent setFragment cannot swap it between
        // the null check and the call. With no fragment set, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.inviteBestFriend();
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
