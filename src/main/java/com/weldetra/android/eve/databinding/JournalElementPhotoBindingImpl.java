/*
 * Builds a photo element binding. mapBindings fills a five-slot array from sViewsWithIds, and the
 * constructor casts slots 1 to 4 into the parent's fields. It keeps the root RelativeLayout from
 * slot 0 and schedules a rebind. The dirty-flag methods share mDirtyFlags under the object's lock,
 * and as no values are bound, executeBindings only clears it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class JournalElementPhotoBindingImpl extends JournalElementPhotoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // view ids and their indices in the bindings array
        sViewsWithIds.put(R.id.content_divider, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }
    public final android.widget.RelativeLayout mboundView0;

        public JournalElementPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five is one past the highest mapped slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public JournalElementPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In parent parameter order: slot 4 is closeButton, 2 is frame, 1 is divider and 3
        // is photo.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from all ones to 1 and requests a rebind after every view is in place.
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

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
    /**
     * Nonzero means a rebind is pending; only executeBindings sets it to 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
