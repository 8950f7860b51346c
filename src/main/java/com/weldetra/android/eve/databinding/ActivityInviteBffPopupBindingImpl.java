/*
 * Maps a seven-slot array from the inflated tree, keeps the RelativeLayout root from slot 0 in its
 * own field and passes the remaining six views to the parent. The short constructor forwards to
 * the array constructor, which clears the root's tag, registers this binding on the root and marks
 * it dirty. With no variables or observed fields, executeBindings only clears mDirtyFlags.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityInviteBffPopupBindingImpl extends ActivityInviteBffPopupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so the mapped views start at 1.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.avatar_view, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.secondary_button, 5);
        sViewsWithIds.put(R.id.primary_button, 6);
    }
    // views
    @NonNull
    public final RelativeLayout root;

    public ActivityInviteBffPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityInviteBffPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: the icon comes from slot 1, the title
        // text from slot 4 and the body text from slot 2.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[3]
            , (Button) bindings[6]
            , (ImageView) bindings[1]
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the scheduled executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* Flag for invalidateAll() */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
