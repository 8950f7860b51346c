/*
 * Finds the debug screen's root LinearLayout and its three buttons once, through mapBindings, and
 * exposes the buttons as fields. The layout binds no expression, so dirtyFlags only records
 * whether a rebind was asked for. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it. bind checks the root's layout tag before wrapping a view.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.weldetra.android.eve.R;

/**
 * Binding for activity_wear_debug: its three buttons; the layout binds no expression.
 */
public class ActivityWearDebugBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each view with an id its slot in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.counter_button, 1);
        sViewsWithIds.put(R.id.open_button, 2);
        sViewsWithIds.put(R.id.sync_button, 3);
    }

    /**
     * All bits set, so a binding counts as pending from the start. The constructor's invalidateAll
     * then lowers it to 1.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootView;

    public final Button counterButton;

    public final Button openButton;

    public final Button syncButton;

    public ActivityWearDebugBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        // The root's tag held the layout marker. It is cleared, and setRootTag then attaches this
        // binding to the root.
        this.rootView.setTag(null);
        this.counterButton = (Button) bindings[1];
        this.openButton = (Button) bindings[2];
        this.syncButton = (Button) bindings[3];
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
            // Any nonzero value means a rebind was requested but executeBindings has not run yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view changes here. Clearing the flags is the whole rebind.
            dirtyFlags = 0;
        }
    }

    public static ActivityWearDebugBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout throws here instead of being bound to the wrong
        // views.
        if (!"layout/activity_wear_debug_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWearDebugBinding(bindingComponent, view);
    }
}
