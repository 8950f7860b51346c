/*
 * Binds a gem inside a gem-store category that has no variables: mapBindings fills five slots, and
 * the constructor casts them into the base fields and mboundView0, clears mboundView0's tag and
 * invalidates. No view is written during binding; executeBindings only resets the dirty mask.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class ItemGemStoreCategoryGemBindingImpl extends ItemGemStoreCategoryGemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the container, gem view, title and price. Slot 0 has no id entry and
        // is read as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_6, 1);
        sViewsWithIds.put(R.id.gem_view_6, 2);
        sViewsWithIds.put(R.id.title_text_9, 3);
        sViewsWithIds.put(R.id.price_text_2, 4);
    }
    public final android.widget.FrameLayout mboundView0;

    public ItemGemStoreCategoryGemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemGemStoreCategoryGemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base parameter order title, container, gem view, price, so the slots go 3,
        // 1, 2, 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weldetra.android.eve.ui.gems.HexagonCircleGemView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Cast to FrameLayout; another view type at slot 0 throws ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x1, and the first
     * executeBindings leaves 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
