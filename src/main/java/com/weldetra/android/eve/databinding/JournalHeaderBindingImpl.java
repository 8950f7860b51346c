/*
 * Binds a header layout of five views (a root RelativeLayout, an avatar image, an author container
 * and two text views) and has no observed fields. The array constructor takes the views found by
 * mapBindings and hands them to the superclass, then marks the binding dirty and requests a
 * rebind. setVariable accepts nothing, so executeBindings has nothing to evaluate and just clears
 * the dirty flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class JournalHeaderBindingImpl extends JournalHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root view, which
     * is why mapBindings is asked for five slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.author_avatar, 1);
        sViewsWithIds.put(R.id.author_container, 2);
        sViewsWithIds.put(2131297517, 3);
        sViewsWithIds.put(R.id.time, 4);
    }
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll narrows it to bit 0;
     * hasPendingBindings reports true until executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public JournalHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public JournalHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.container.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so none is ever taken.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
