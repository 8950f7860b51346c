/*
 * Maps a four-slot array from the inflated tree, keeps the RelativeLayout root in slot 0 and
 * passes the toolbar, title and list to the parent. Nothing is observed and no expressions exist,
 * so the only binding work is on mDirtyFlags. invalidateAll sets it to 0x1 and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobeta.android.dslv.DragSortListView;
import com.weldetra.android.eve.R;

public class ActivityHomeGemSettingBindingImpl extends ActivityHomeGemSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar, title and list land in slots 1, 2 and 3, and the constructor casts read
        // them back by those indexes.
        sViewsWithIds.put(2131298144, 1);
        sViewsWithIds.put(R.id.title_6, 2);
        sViewsWithIds.put(R.id.settings_list, 3);
    }
    // views
    @NonNull
    public final RelativeLayout root;

    public ActivityHomeGemSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityHomeGemSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is title, list, toolbar, so the slots are passed as 2, 3,
        // 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (DragSortListView) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags, set just before this body runs, with 0x1.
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
        // Always false, because with a local field count of 0 no observed field can report a
        // change.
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
