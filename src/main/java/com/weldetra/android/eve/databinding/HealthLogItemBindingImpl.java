/*
 * Builds the health-log item binding by finding ten views, the root in slot 0 and nine more by
 * view id, and handing them to the parent constructor in its parameter order. The layout has no
 * variables or observed fields, so a binding pass only clears the dirty flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.widget.Indicator;

public class HealthLogItemBindingImpl extends HealthLogItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 9 of the ten-entry bindings array; slot 0 is the tagged root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_item_layout, 1);
        sViewsWithIds.put(R.id.note, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.title_2, 4);
        sViewsWithIds.put(R.id.indicator_layout, 5);
        sViewsWithIds.put(2131297275, 6);
        sViewsWithIds.put(R.id.value, 7);
        sViewsWithIds.put(R.id.unit, 8);
        sViewsWithIds.put(R.id.item_layout, 9);
    }

    public HealthLogItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public HealthLogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots feed the parameters by position, not by name: cycleDayTitle gets the title_2 view,
        // dataHolder the item_layout view, dateText the value view and dataContainer the root, so
        // reordering these casts rewires the fields without any error.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (LinearLayout) bindings[9]
            , (Indicator) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // Clears the root view's tag once the bindings array has been built from it.
        this.dataContainer.setTag(null);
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
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, which
     * still reads as pending until executeBindings sets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
