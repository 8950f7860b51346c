/*
 * Maps a video gem row into eight slots, passes seven of them to the parent, and keeps the root
 * ConstraintLayout in mboundView0. With no bound variables, the constructor's invalidateAll leaves
 * one dirty bit, and executeBindings only clears it.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import com.facebook.R;

public class ItemVideoGemHomeBindingImpl extends ItemVideoGemHomeBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 feeds gemGifBg and slot 4 feeds newTag, so the id names here differ from the fields
     * they end up in.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thumbnail_image, 1);
        sViewsWithIds.put(R.id.gem_view_4, 2);
        sViewsWithIds.put(R.id.second_gem_view, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.avatar_image_3, 6);
        sViewsWithIds.put(R.id.info, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemVideoGemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemVideoGemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // gemColorOverlay is slot 2 and gemNameOverlay is slot 3; swapping them would mix up the two gem
        // views silently, since both casts succeed.
        super(bindingComponent, root, 0
            , (com.weldetra.android.eve.ui.gems.HexagonCircleGemView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.weldetra.android.eve.ui.gems.HexagonCircleGemView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Cleared ahead of setRootTag, which then marks the root with this binding.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id; nothing is stored.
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
            // Clearing the flag is the whole rebind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
