/*
 * Binds one daily-journal row: each setter stores its variable, sets a dirty bit and requests a
 * rebind, and executeBindings later snapshots and clears the bits so only the affected views
 * change. Only the journal's bff first name reaches a view, in nameText. The fragment and position
 * are read when the container is clicked or long-clicked, and are passed to the fragment's
 * onJournalClick and onJournalLongClick. The methods touch mDirtyFlags only inside
 * synchronized(this).
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class ItemDailyJournalsBindingImpl extends ItemDailyJournalsBinding implements com.weldetra.android.eve.generated.callback.OnClickListener.Listener, com.weldetra.android.eve.generated.callback.OnLongClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array. Slots 0 (container) and 1 (nameText) have no
     * entry here, and they are the two views whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image_2, 2);
        sViewsWithIds.put(R.id.action_view, 3);
        sViewsWithIds.put(R.id.photo_image, 4);
        sViewsWithIds.put(R.id.date_text_2, 5);
    }
    public final View.OnClickListener mCallback2;
    public final View.OnLongClickListener mCallback3;

    public ItemDailyJournalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 6 slots, indices 0 to 5, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemDailyJournalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange always returning false. Each cast throws
        // ClassCastException if the layout puts another view type in that slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Both callbacks are built before invalidateAll, so they exist when the first pass
        // attaches them.
        mCallback2 = new com.weldetra.android.eve.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.weldetra.android.eve.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet nameText still refreshes, because executeBindings tests
                // the journal mask 0xa, which includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after setPosition alone (mask 0x1), even though that bit changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setJournal((com.weldetra.android.eve.model.journal.BFFJournal) variable);
        }
        else if (8 == variableId) {
            setFragment((com.weldetra.android.eve.ui.journal.DailyJournalsFragment) variable);
        }
        else if (15 == variableId) {
            // Unboxing cast: a null variable throws NullPointerException and a non-Integer throws
            // ClassCastException.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJournal(com.weldetra.android.eve.model.journal.BFFJournal Journal) {
        this.mJournal = Journal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFragment(com.weldetra.android.eve.ui.journal.DailyJournalsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Like position, the fragment bit changes no view; the click handlers read mFragment
            // directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; the new position takes effect when the
            // next click handler reads mPosition.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Snapshot and clear under the lock, so a setter running during this pass sets bits
            // that survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldetra.android.eve.model.journal.BFFJournal journal = mJournal;
        // Worked example: dirty 0x2 gives 0x2 and updates the name, dirty 0x8 from invalidateAll
        // gives 0x8 and does the same, and dirty 0x5 gives 0 and leaves the views alone.
        long journalFlags = dirtyFlags & 0xaL;
        java.lang.String journalBffFirstName = null;
        if (journalFlags != 0) {
            com.weldetra.android.eve.db.model.User journalBff = null;
            // A null journal or a null bff leaves the name null, and setText receives that null.
            if (journal != null) {
                journalBff = journal.getBff();
            }
            if (journalBff != null) {
                journalBffFirstName = journalBff.getFirstName();
            }
        }
        // No setter sets 0x8, so the listeners are attached only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(mCallback2);
            this.container.setOnLongClickListener(mCallback3);
        }
        if (journalFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, journalBffFirstName);
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // Reads both variables at event time, so a reused row reports its latest position. With no
        // fragment it returns false, and the long click is not consumed.
        com.weldetra.android.eve.ui.journal.DailyJournalsFragment fragment = mFragment;
        int position = mPosition;
        boolean handled = false;

        boolean fragmentNonNull = (fragment) != (null);
        if (fragmentNonNull) {
            handled = fragment.onJournalLongClick(position);
        }
        return handled;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.weldetra.android.eve.ui.journal.DailyJournalsFragment fragment = mFragment;
        int position = mPosition;
        boolean fragmentNonNull = (fragment) != (null);
        if (fragmentNonNull) {
            fragment.onJournalClick(position);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites that with 0x8, since
     * field initializers run after super returns and before the rest of the constructor body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): journal
        flag 2 (0x4L): fragment
        flag 3 (0x8L): listeners
    flag mapping end*/
}
