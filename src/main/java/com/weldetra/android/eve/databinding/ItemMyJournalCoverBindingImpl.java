/*
 * Makes the whole journal cover row a button that calls openMyMoments on the bound
 * DailyJournalsFragment. The root is the only mapped view, so it goes into a one-slot array
 * without an id table. Setting the fragment marks a dirty bit and schedules a rebind, but only the
 * invalidateAll bit makes executeBindings attach the click listener. The listener reads the
 * fragment field at the moment of the tap.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

public class ItemMyJournalCoverBindingImpl extends ItemMyJournalCoverBinding implements com.weldetra.android.eve.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root is the only mapped view and needs no id lookup.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.view.View mboundView0;
    public final android.view.View.OnClickListener mCallback2;

    public ItemMyJournalCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemMyJournalCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.weldetra.android.eve.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value from the field initializer, so only the
                // listener bit is pending.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only id accepted here; any other id returns false.
        if (8 == variableId) {
            setJournalsFragment((com.weldetra.android.eve.ui.journal.DailyJournalsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJournalsFragment(com.weldetra.android.eve.ui.journal.DailyJournalsFragment JournalsFragment) {
        this.mJournalsFragment = JournalsFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 matters here. After setJournalsFragment alone the flags are 0x1, so this
        // pass clears them and leaves the listener as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A tap before any fragment is set, or after it has been set to null, is ignored.
        com.weldetra.android.eve.ui.journal.DailyJournalsFragment journalsFragment = mJournalsFragment;
        // journalsFragment != null
        boolean journalsFragmentJavaLangObjectNull = false;

        journalsFragmentJavaLangObjectNull = (journalsFragment) != (null);
        if (journalsFragmentJavaLangObjectNull) {
            journalsFragment.openMyMoments();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): journalsFragment
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
