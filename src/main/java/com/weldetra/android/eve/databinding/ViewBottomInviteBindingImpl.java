/*
 * Binds a layout with several root views. mapBindings searches all roots and fills eight slots, 3
 * to 7 by id and 0 to 2 from tags. The constructor passes seven of them to the parent and keeps
 * slot 2, a HorizontalScrollView, as mboundView0. No data is bound; dirtyFlags alone marks a
 * pending rebind.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class ViewBottomInviteBindingImpl extends ViewBottomInviteBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final HorizontalScrollView mboundView0;

    static {
        // Only slots 3 to 7 have id keys; slots 0, 1 and 2 must come from tags, or those slots
        // stay null and the setTag calls on them throw.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fourth_button, 3);
        sViewsWithIds.put(R.id.second_button, 4);
        sViewsWithIds.put(R.id.sixth_button, 5);
        sViewsWithIds.put(R.id.first_button, 6);
        sViewsWithIds.put(R.id.fifth_button, 7);
    }

    // the layout has several root views, so bindings are mapped across all of them
    public ViewBottomInviteBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }

    public ViewBottomInviteBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots go in the parent's order: 6, 4, 1, 3 and 7 for the first five buttons, 0 for the
        // message and 5 for the sixth button; roots[0] becomes the single root ViewDataBinding
        // keeps.
        super(bindingComponent, roots[0], 0
                , (Button) bindings[6]
                , (Button) bindings[4]
                , (Button) bindings[1]
                , (Button) bindings[3]
                , (Button) bindings[7]
                , (TextView) bindings[0]
                , (Button) bindings[5]
        );
        // Slots 1, 2 and 0 were placed by tag, so their tags are cleared once read.
        this.thirdButton.setTag(null);
        this.mboundView0 = (HorizontalScrollView) bindings[2];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        // Each root gets this binding as its tag, so the binding can be found from any of them.
        setRootTag(roots);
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
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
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

    // non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;
}
