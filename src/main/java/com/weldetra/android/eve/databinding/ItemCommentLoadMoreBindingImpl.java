/*
 * Maps the load-more item layout into a three-slot array, passes the text and progress bar to the
 * parent, and keeps slot 0 as the root frame. Only one dirty flag is tracked: invalidateAll sets
 * it and executeBindings clears it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class ItemCommentLoadMoreBindingImpl extends ItemCommentLoadMoreBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The progress bar takes slot 1 and the text takes slot 2, so the array size is 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.load_more_text, 2);
    }

    // views
    public final FrameLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public ItemCommentLoadMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemCommentLoadMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the text first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ProgressBar) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Drops the root's layout tag once mapBindings has read it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // The field count is 0, so no observable field exists.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
