/*
 * View binding for the status fragment layout, giving direct access to the date, next, next-day
 * and cycle-day text views and the BoxInsetLayout root. Unlike the other bindings here, the root
 * field is public. No binding expressions exist, so the dirty flag only tracks whether a rebind is
 * pending.
 */
package com.weldetra.android.eve.wear.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.wearable.view.BoxInsetLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.weldetra.android.eve.R;

public class StatusFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Values are array slots from mapBindings. Slot 0 is the root, so four ids need the 5 slots
     * requested in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.next, 2);
        sViewsWithIds.put(R.id.next_day, 3);
        sViewsWithIds.put(R.id.cycle_day, 4);
    }

    /**
     * -1 sets every bit, so the binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public final BoxInsetLayout rootView;

    public final TextView cycleDay;

    public final TextView date;

    public final TextView nextLabel;

    public final TextView nextDayLabel;

    public StatusFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootView = (BoxInsetLayout) bindings[0];
        // Clears the layout tag that bind tested before setRootTag associates this binding with
        // the root.
        this.rootView.setTag(null);
        this.cycleDay = (TextView) bindings[4];
        this.date = (TextView) bindings[1];
        this.nextLabel = (TextView) bindings[2];
        this.nextDayLabel = (TextView) bindings[3];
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
        synchronized (this) {
            // Takes and clears the flags under the lock so no concurrent invalidateAll call is lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static StatusFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the actual tag when the view did not come from this
        // layout, including when the tag is null.
        if (!"layout/status_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StatusFragmentBinding(bindingComponent, view);
    }

}
