/*
 * View binding for one period list item, holding its date and duration text views. The inflate
 * overloads create the item view from the period_item layout and pass it to bind, which checks the
 * layout tag before the constructor maps the views. No expressions are bound, so only a
 * pending-rebind flag is kept.
 */
package com.weldetra.android.eve.wear.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldetra.android.eve.R;

public class PeriodItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.duration, 2);
    }

    /**
     * All bits are set at construction, so hasPendingBindings is true until executeBindings clears
     * the value to 0.
     */
    private long dirtyFlags = -1L;

    public final TextView date;

    public final TextView duration;

    private final PercentRelativeLayout rootView;

    public PeriodItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at index 0, then date at 1 and duration at 2, as listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[1];
        this.duration = (TextView) bindings[2];
        this.rootView = (PercentRelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout binds no observable.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so no concurrent invalidateAll call is lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static PeriodItemBinding inflate(LayoutInflater inflater) {
        // Uses whatever default DataBindingComponent DataBindingUtil currently holds.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PeriodItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the view itself, and
        // the root's layout attributes are not resolved against a parent at this point.
        return bind(inflater.inflate(com.weldetra.android.eve.R.layout.period_item, null, false), bindingComponent);
    }

    public static PeriodItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/period_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PeriodItemBinding(bindingComponent, view);
    }
}
