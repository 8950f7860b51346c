/*
 * Binds a period list row layout with no data variables. mapBindings places the root and five
 * id-mapped views into six slots, and the constructor reorders them into the base class's
 * parameters. The dirty flag only signals that one empty binding pass is pending.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class PeriodListItemBindingImpl extends PeriodListItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // separator, month, time_2 and cycle_view take slots 1 to 4; the last entry is keyed by a
        // literal id and takes slot 5.
        sViewsWithIds.put(R.id.separator, 1);
        sViewsWithIds.put(R.id.month, 2);
        sViewsWithIds.put(R.id.time_2, 3);
        sViewsWithIds.put(R.id.cycle_view, 4);
        sViewsWithIds.put(2131296925, 5);
    }
    // views
    public final android.widget.RelativeLayout layout;

    public PeriodListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PeriodListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the base: cycle_view (slot 4) becomes title, month (slot 2)
        // subtitle, slot 5 the icon argument, separator (slot 1) separator, and time_2 (slot 3)
        // time.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root from slot 0 stays in this subclass as layout, with its tag reset.
        this.layout = (android.widget.RelativeLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        // Runs last, so the flags drop from all ones to 0x1 and a rebind is scheduled.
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
        // No observable fields: the base was given a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
