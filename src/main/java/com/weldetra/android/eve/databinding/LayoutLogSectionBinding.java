/*
 * Binds the layout_log_section layout, keeping the log title text and the log container that
 * callers fill. Both come from one three-slot mapBindings() pass, with the root in slot 0. No
 * expressions or variables are bound, so the dirty bit set by invalidateAll() is the only state,
 * and executeBindings() just clears it.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetra.android.eve.R;

public class LayoutLogSectionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the indexes the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.log_title_text, 1);
        sViewsWithIds.put(R.id.log_container, 2);
    }
    // views
    public final LinearLayout logContainer;
    public final TextView logTitleText;
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public LayoutLogSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.logContainer = (LinearLayout) bindings[2];
        this.logTitleText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping, so a later bind() on this view throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single "all" bit. hasPendingBindings() reports true until executeBindings() runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static LayoutLogSectionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_log_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLogSectionBinding(bindingComponent, view);
    }
}
