/*
 * Fills the quiz result binding from its layout: mapBindings walks the root into a three-slot
 * array, the ids table places the toolbar in slot 1 and the result container in slot 2, and slot 0
 * holds the RelativeLayout root. The constructor then tags the root with this binding and marks it
 * dirty; executeBindings only clears that mark, since it sets no view values.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class ActivityQuizResultBindingImpl extends ActivityQuizResultBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indexes cast in the three-argument constructor, for
        // example slot 2 becomes the FrameLayout container.
        sViewsWithIds.put(R.id.toolbar_4, 1);
        sViewsWithIds.put(R.id.quiz_result_container, 2);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public ActivityQuizResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityQuizResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
