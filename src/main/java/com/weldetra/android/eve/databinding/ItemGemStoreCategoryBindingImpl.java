/*
 * Binds a gem-store category item with no variables: the constructor casts the mapped slots into
 * the base fields and mboundView0, clears mboundView0's tag and invalidates. executeBindings only
 * clears the dirty mask.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class ItemGemStoreCategoryBindingImpl extends ItemGemStoreCategoryBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots in the bindings array: title 1, subtitle 2, list 3. Slot 0 has no id
        // entry and becomes mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_7, 1);
        sViewsWithIds.put(R.id.subtitle_text_3, 2);
        sViewsWithIds.put(R.id.list, 3);
    }
    /**
     * Slot 0 as a RelativeLayout; a different view type there throws ClassCastException in the
     * constructor.
     */
    public final android.widget.RelativeLayout mboundView0;

    public ItemGemStoreCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, one more than the highest index 3 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemGemStoreCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order list, title, subtitle, so the slots go 3, 1,
        // 2.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; executeBindings clears it without updating views.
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
