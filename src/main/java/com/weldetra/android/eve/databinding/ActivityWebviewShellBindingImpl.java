/*
 * Looks up the views of a layout that holds a web view, a progress bar and a toolbar, and hands
 * them to the superclass as typed fields. mapBindings fills an array from the id-to-slot map, and
 * the second constructor casts each slot to a superclass argument. No variables are bound, so a
 * rebind only clears the dirty flags.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class ActivityWebviewShellBindingImpl extends ActivityWebviewShellBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is read as the RelativeLayout mboundView0, so the mapped ids use slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.web_view_2, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        // This entry is keyed by a literal resource id, and the constructor casts its slot 3 to
        // the Toolbar.
        sViewsWithIds.put(2131298144, 3);
    }
    public final RelativeLayout mboundView0;

    public ActivityWebviewShellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size of 4 covers slot 0 plus the three mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityWebviewShellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (Toolbar) bindings[3]
            , (WebView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-bits start value with the single bit 0x1 and asks the base class to
     * schedule executeBindings.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind, and hasPendingBindings then reports false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first invalidateAll()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
