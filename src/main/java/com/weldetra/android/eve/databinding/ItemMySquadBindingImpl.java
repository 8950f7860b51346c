/*
 * Binds a squad row so that tapping its title text calls onAddBestFriendClicked on the bound
 * MomentFragment. The constructor maps four slots, passes three to the parent and keeps the root
 * RelativeLayout. It then creates one click callback and schedules a full rebind, which attaches
 * that callback to the title only when the invalidateAll bit is set. setMomentFragment changes
 * just the stored field, which the callback reads at tap time.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class ItemMySquadBindingImpl extends ItemMySquadBinding implements com.weldetra.android.eve.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.info_text, 2);
        sViewsWithIds.put(R.id.container_layout, 3);
    }
    public final android.view.View.OnClickListener mCallback2;
    public final android.widget.RelativeLayout mboundView0;

    public ItemMySquadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the title at 1, and the two id-mapped views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMySquadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The title and the root both lose their tags before setRootTag stores the binding on the
        // root.
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.weldetra.android.eve.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit, overwriting the all-ones value from the field
                // initializer.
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
        if (8 == variableId) {
            setMomentFragment((com.weldetra.android.eve.ui.gems.MomentFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMomentFragment(com.weldetra.android.eve.ui.gems.MomentFragment MomentFragment) {
        this.mMomentFragment = MomentFragment;
        synchronized(this) {
            // Bit 0x1 tracks the fragment but triggers no view update in executeBindings.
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
        // The listener goes on the title text, not the root, so taps elsewhere in the row are not
        // routed here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.weldetra.android.eve.ui.gems.MomentFragment momentFragment = mMomentFragment;
        // momentFragment != null
        boolean momentFragmentJavaLangObjectNull = false;

        // With no fragment bound, the tap is dropped; no other state is read.
        momentFragmentJavaLangObjectNull = (momentFragment) != (null);
        if (momentFragmentJavaLangObjectNull) {
            momentFragment.onAddBestFriendClicked();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): momentFragment
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
