/*
 * Builds a footer binding whose root LinearLayout is also the parent's container. mapBindings
 * fills four slots from sViewsWithIds, and the constructor casts them in the parent's order and
 * schedules a rebind. The dirty-flag methods share mDirtyFlags under the object's lock.
 * executeBindings only clears it, since nothing is bound.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class JournalFooterBindingImpl extends JournalFooterBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids map to slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // view ids and their indices in the bindings array
        sViewsWithIds.put(R.id.like_button, 1);
        sViewsWithIds.put(R.id.share, 2);
        sViewsWithIds.put(R.id.comment_count, 3);
    }

        public JournalFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public JournalFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In parent parameter order: slot 3 is countText, 0 is container, 1 is likeToggle and 2
        // is shareText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ToggleButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is the container field, so its tag is cleared there rather than on a separate
        // root field.
        this.container.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from all ones to 1 and requests the first rebind.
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
        // Any id is reported as set; nothing is stored.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
