/*
 * Maps an eight-slot array from the inflated tree and hands every slot to the parent, whose
 * container field receives the root from slot 0. No field of this class holds the root, so the
 * constructor clears the tag on container before registering the binding on the root. mDirtyFlags
 * is the only state: invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings tests
 * it, and executeBindings clears it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;

public class ActivityInsightPopupBindingImpl extends ActivityInsightPopupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor casts read slots 1 to 7 by these same indexes, so this map and the casts
        // must change together.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.info_card, 4);
        sViewsWithIds.put(R.id.close_icon, 5);
        sViewsWithIds.put(R.id.title_4, 6);
        sViewsWithIds.put(R.id.action_button_3, 7);
    }

    public ActivityInsightPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityInsightPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: the subtitle comes from slot 2 and
        // the title from slot 6.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (Button) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so the flags end at 0x1.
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
            // There is nothing to bind, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /* Flag for invalidateAll() */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
