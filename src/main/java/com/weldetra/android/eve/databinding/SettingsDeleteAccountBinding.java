/*
 * Binds the settings_delete_account layout: a FrameLayout root holding the delete TextView, both
 * found in one two-slot mapBindings() pass. There are no variables or observed fields, so
 * invalidateAll(), hasPendingBindings() and executeBindings() only set, report and clear one dirty
 * bit.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldetra.android.eve.R;

public class SettingsDeleteAccountBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * delete_text is the only view looked up by id, into slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.delete_text, 1);
    }
    // views
    public final TextView deleteText;
    private final FrameLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public SettingsDeleteAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.deleteText = (TextView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping, after which bind() on this view throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single "all" bit, cleared in executeBindings().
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

    public static SettingsDeleteAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compares the root tag with this layout's tag and throws on a mismatch or on null.
        if (!"layout/settings_delete_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsDeleteAccountBinding(bindingComponent, view);
    }
}
