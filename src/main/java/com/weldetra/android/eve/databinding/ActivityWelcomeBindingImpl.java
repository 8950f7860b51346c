/*
 * Finds the welcome screen's views through an id-to-slot map and passes them, cast to their widget
 * types, to the abstract binding's constructor. mapBindings fills nine slots: slot 0 holds the
 * RelativeLayout root and slots 1 to 8 hold the mapped ids. Nothing is bound to data, so the dirty
 * flags only track whether a rebind is scheduled.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.htextview.HTextView;
import com.weldetra.android.prime.ui.widget.AgeLimitView;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers must match the indexes cast in the second constructor. For example,
     * age_view is slot 8 and becomes the AgeLimitView argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_layout_3, 1);
        sViewsWithIds.put(R.id.title_view_6, 2);
        sViewsWithIds.put(R.id.secondary_button_2, 3);
        sViewsWithIds.put(R.id.primary_button_2, 4);
        sViewsWithIds.put(R.id.tertiary_button, 5);
        sViewsWithIds.put(R.id.quaternary_button, 6);
        sViewsWithIds.put(R.id.buttons_layout, 7);
        sViewsWithIds.put(R.id.age_view, 8);
    }
    public final RelativeLayout mboundView0;

    public ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size of 9 is slot 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: primaryButton takes
        // slot 4 and contentLayout takes slot 1.
        super(bindingComponent, root, 0
            , (AgeLimitView) bindings[8]
            , (Button) bindings[4]
            , (LinearLayout) bindings[7]
            , (Button) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (LinearLayout) bindings[1]
            , (HTextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag used, and setting it makes hasPendingBindings report true until
     * executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first invalidateAll()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
