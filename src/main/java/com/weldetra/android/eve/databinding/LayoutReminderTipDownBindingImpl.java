/*
 * Binds a reminder tip layout with a LinearLayout root and six children, among them an image and
 * yes and no text views, with no observed fields. The two-argument constructor asks mapBindings
 * for seven slots, and the array constructor casts them in the order the abstract constructor
 * wants, clears the root's tag, tags the root with this binding and calls invalidateAll to
 * schedule a first rebind. executeBindings then just resets the dirty flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class LayoutReminderTipDownBindingImpl extends LayoutReminderTipDownBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image takes slot 1 and the texts follow, with the no and yes buttons last in slots 5 and
     * 6; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.up_text_image_view, 1);
        sViewsWithIds.put(R.id.body_text, 2);
        sViewsWithIds.put(R.id.action_text, 3);
        sViewsWithIds.put(R.id.title_text_2, 4);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.no_button, 5);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.yes_button, 6);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout mboundView0;

    public LayoutReminderTipDownBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutReminderTipDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root is kept in this subclass only; the abstract binding has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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

}
