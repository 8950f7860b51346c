/*
 * Binds the home tutorial layout's views to typed fields, with no data expressions. The root-only
 * constructor has mapBindings collect the root and the six id-tagged views into a seven-slot
 * array, indexed by the values in sViewsWithIds. The second constructor hands those slots to the
 * parent in its parameter order and keeps slot 0 as the root layout. After that only the dirty
 * flag changes: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import com.weldetra.android.eve.ui.home.CycleThumbnailView;
import com.weldetra.android.eve.ui.home.HollowOutTutorialView;

public class HomeTutorialMyCycleBindingImpl extends HomeTutorialMyCycleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the bindings array. Slot 0 is left for the root, so
     * the values run from 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hollow_out_view, 1);
        sViewsWithIds.put(R.id.cycleThumbnail, 2);
        sViewsWithIds.put(2131296525, 3);
        sViewsWithIds.put(2131296794, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    // views
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public HomeTutorialMyCycleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 must be one more than the largest slot in sViewsWithIds, or a slot index would
        // fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public HomeTutorialMyCycleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[6]
                , (CycleThumbnailView) bindings[2]
                , (HollowOutTutorialView) bindings[1]
                , (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root's layout tag once mapBindings has read it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty so the first rebind is scheduled even though no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the only flag this binding uses and it
            // stands for a full refresh.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to hold, so any id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 as the local field count, so no observable field exists and no
        // change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag under the lock is the
            // whole rebind; afterwards hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
