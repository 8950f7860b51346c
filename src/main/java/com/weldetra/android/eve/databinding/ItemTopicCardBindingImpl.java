/*
 * Maps a topic card into nine slots, passes eight views to the parent in its parameter order, and
 * keeps the root RelativeLayout in mboundView0. Nothing is bound, so after the constructor
 * schedules a rebind, executeBindings only clears the dirty flag. hasPendingBindings then reports
 * false until invalidateAll is called again.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class ItemTopicCardBindingImpl extends ItemTopicCardBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id order here is unrelated to the parameter order. For example, the title comes from
     * slot 8 and the avatar from slot 1, as the casts below show.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.reply_count_text, 2);
        sViewsWithIds.put(R.id.frame_layout_4, 3);
        sViewsWithIds.put(R.id.vote_layout, 4);
        sViewsWithIds.put(R.id.summary_text, 5);
        sViewsWithIds.put(R.id.cover_image, 6);
        sViewsWithIds.put(R.id.tmi_view, 7);
        sViewsWithIds.put(R.id.title_text_5, 8);
    }
    public final android.widget.RelativeLayout mboundView0;

    public ItemTopicCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and eight id-mapped views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemTopicCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.weldetra.android.eve.ui.widget.TMIView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.weldetra.android.eve.ui.widget.VoteLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Cleared before setRootTag so the binding tag on the root is not wiped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit, which the first executeBindings clears.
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
        // Returns true for any id, since no variable exists to set.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
