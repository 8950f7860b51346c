/*
 * Binds a health-insight gem home item with no variables: five slots are mapped, four are passed
 * to the base constructor, and slot 0 is kept as mboundView0, whose tag is cleared before the
 * first invalidation. executeBindings updates no view and only clears the dirty mask.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class ItemHealthInsightGemHomeBindingImpl extends ItemHealthInsightGemHomeBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: root_layout_3 is 1, gem view 2, action button 3, container_5 4. Slot 0 has no id
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout_3, 1);
        sViewsWithIds.put(R.id.gem_view, 2);
        sViewsWithIds.put(R.id.action_button_2, 3);
        sViewsWithIds.put(R.id.container_5, 4);
    }
    public final android.widget.RelativeLayout mboundView0;

    public ItemHealthInsightGemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemHealthInsightGemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order button, container, gem view, root layout means the slots go 3, 4, 2,
        // 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.weldetra.android.eve.ui.gems.HexagonCircleGemView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Cast to RelativeLayout; any other type at slot 0 throws ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
     * Holds all ones only until invalidateAll in the constructor sets 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
