/*
 * Binds a row layout. mapBindings fills a three-slot array with the LinearLayout root in slot 0,
 * the id-matched title in slot 1 and the cycle view in slot 2. The constructor passes them in slot
 * order. The binding carries no data, so its rebind work is only clearing the dirtyFlags that
 * invalidateAll sets to 1.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.trend.TrendCycleView;

public class TrendCycleRowBindingImpl extends TrendCycleRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_5, 1);
        sViewsWithIds.put(R.id.cycle_view_2, 2);
    }

    public final LinearLayout mboundView0;

    public TrendCycleRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TrendCycleRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order matches the parent's title-then-cycle parameters; a mismatch fails the
        // TrendCycleView or TextView cast.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TrendCycleView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Held under the same lock as executeBindings and hasPendingBindings so the 64-bit
            // write is seen whole.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;
}
