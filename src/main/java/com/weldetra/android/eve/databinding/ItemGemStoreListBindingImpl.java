/*
 * Binds a gem-store list row with no variables: seven slots are mapped and cast in the base
 * constructor's parameter order, and container's tag is cleared before invalidating.
 * executeBindings applies nothing and only clears the dirty mask.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class ItemGemStoreListBindingImpl extends ItemGemStoreListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers, not names, decide the fields: title_text_9 is slot 4 and becomes nameText,
        // title_text_8 is slot 5 and becomes titleText, and price_text at slot 1 becomes
        // priceText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.price_text, 1);
        sViewsWithIds.put(R.id.gem_view_5, 2);
        sViewsWithIds.put(R.id.info_layout, 3);
        sViewsWithIds.put(R.id.title_text_9, 4);
        sViewsWithIds.put(R.id.title_text_8, 5);
        sViewsWithIds.put(R.id.action_button_4, 6);
    }

    public ItemGemStoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemGemStoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to container, so this class needs no separate mboundView0 field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.weldetra.android.eve.ui.gems.HexagonCircleGemView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only container's tag is cleared; the other six slots are all listed in sViewsWithIds.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, and hasPendingBindings reports it until
                // executeBindings clears it.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
