/*
 * Binds the item_my_moment layout, a LinearLayout root with one message TextView, and finds both
 * in one mapBindings() pass over a two-slot array. No data flows through it: invalidateAll() sets
 * one dirty bit, hasPendingBindings() reports it, and executeBindings() clears it without touching
 * any view.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetra.android.eve.R;

public class ItemMyMomentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only message_text is looked up by id, into slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_text, 1);
    }
    // views
    public final TextView messageText;
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public ItemMyMomentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.messageText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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

    public static ItemMyMomentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this layout's root; any other tag, including a null one, throws.
        if (!"layout/item_my_moment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyMomentBinding(bindingComponent, view);
    }
}
