/*
 * Binds a journal card so that tapping its outer RelativeLayout calls onJournalClicked on the
 * bound MomentFragment, passing the bound content text. The constructor maps the view tree into a
 * six-slot array, wires the views, creates one click callback and marks everything dirty; the
 * rebind pass then attaches that callback. The two setters only store values and raise dirty bits.
 * The click handler reads the stored fields when the tap happens, so later setter calls take
 * effect without any listener change. The setters, invalidateAll and executeBindings share
 * mDirtyFlags under the object's lock.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class ItemJournalCardBindingImpl extends ItemJournalCardBinding implements com.weldetra.android.eve.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. No id maps to slot 0,
     * which the constructor reads as the root card layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_image_2, 1);
        sViewsWithIds.put(R.id.action_view, 2);
        sViewsWithIds.put(R.id.photo_image, 3);
        sViewsWithIds.put(2131298234, 4);
        sViewsWithIds.put(R.id.date_text_2, 5);
    }
    public final android.view.View.OnClickListener mCallback1;

    public ItemJournalCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the id-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemJournalCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Order matters when the card layout is the root: clearing its tag after setRootTag would
        // remove the binding tag again.
        this.cardLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldetra.android.eve.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting value of mDirtyFlags with just the invalidateAll bit
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A known id with a value of the wrong type throws
        // ClassCastException from the cast.
        if (8 == variableId) {
            setMomentFragment((com.weldetra.android.eve.ui.gems.MomentFragment) variable);
        }
        else if (17 == variableId) {
            setContentText((java.lang.String) variable);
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
            // Marks the fragment bit. executeBindings updates no view from it, so the rebind this
            // schedules only clears the flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setContentText(java.lang.String contentText) {
        this.mContentText = contentText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Snapshot and reset under the lock, so setter calls made during the view updates
            // raise fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener. For example, setContentText alone leaves
        // the flags at 0x1, and this pass clears them without touching any view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at tap time, so the values set most recently before the tap are used.
        // With no fragment set, the tap does nothing; a null content text is still passed on.
        com.weldetra.android.eve.ui.gems.MomentFragment momentFragment = mMomentFragment;
        java.lang.String contentText = mContentText;
        // momentFragment != null
        boolean momentFragmentJavaLangObjectNull = false;

        momentFragmentJavaLangObjectNull = (momentFragment) != (null);
        if (momentFragmentJavaLangObjectNull) {
            momentFragment.onJournalClicked(contentText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentText
        flag 1 (0x2L): momentFragment
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
