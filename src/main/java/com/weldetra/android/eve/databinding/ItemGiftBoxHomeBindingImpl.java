/*
 * Binds a gift-box home item with no variables: mapBindings fills seven slots, and the constructor
 * casts six into the base constructor's parameters and slot 0 into mboundView0, clears
 * mboundView0's tag and invalidates. executeBindings sets no view and only clears the dirty mask.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class ItemGiftBoxHomeBindingImpl extends ItemGiftBoxHomeBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: countdown container 1, gem view 2, badge 3, overlay 4, count text 5, countdown
        // text 6. Slot 0 has no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.count_down_text_container, 1);
        sViewsWithIds.put(R.id.gem_view, 2);
        sViewsWithIds.put(R.id.badge_view, 3);
        sViewsWithIds.put(R.id.overlay_view, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.count_down_text, 6);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGiftBoxHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, one more than the highest index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemGiftBoxHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so the slots go 2, 1, 6, 3, 5, 4.
        super(bindingComponent, root, 0
            , (com.weldetra.android.eve.ui.gems.HexagonCircleGemView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weldetra.android.eve.ui.widget.CountDownTextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Cast to ConstraintLayout; a different view type at slot 0 throws ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    /**
     * All ones only until the constructor's invalidateAll sets 0x1, because field initializers run
     * after super returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
