/*
 * View binding for the period fragment layout, exposing its title, container, a label row with
 * date and duration labels, and the list as final fields resolved once in the constructor. Nothing
 * in the layout is bound by expression, so invalidateAll, hasPendingBindings and executeBindings
 * only set, report and clear a pending-rebind flag.
 */
package com.weldetra.android.eve.wear.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.support.wearable.view.BoxInsetLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.android.eve.R;

public class PeriodFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id's value is its index in the bindings array. Index 0 is reserved for the root, which
     * is why the constructor asks for 7 slots for 6 ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.label_date, 4);
        sViewsWithIds.put(R.id.label_duration, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    /**
     * -1 sets all bits, marking the binding dirty until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public final BoxInsetLayout container;

    public final PercentRelativeLayout label;

    public final TextView dateLabel;

    public final TextView durationLabel;

    public final ListView list;

    private final RelativeLayout rootView;

    public final TextView title;

    /**
     * bind verifies the root's tag before calling this. A view whose type doesn't match its field
     * fails the casts below with a ClassCastException.
     */
    public PeriodFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (BoxInsetLayout) bindings[2];
        this.label = (PercentRelativeLayout) bindings[3];
        this.dateLabel = (TextView) bindings[4];
        this.durationLabel = (TextView) bindings[5];
        this.list = (ListView) bindings[6];
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and asks the framework to schedule executeBindings. The flag is
     * written under the same lock that executeBindings and hasPendingBindings use.
     */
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
        // Reads and resets the flags atomically so no concurrent invalidateAll call is lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static PeriodFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/period_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PeriodFragmentBinding(bindingComponent, view);
    }

}
