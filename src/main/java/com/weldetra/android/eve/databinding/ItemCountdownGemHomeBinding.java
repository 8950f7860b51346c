/*
 * Holds direct references to the views of the item_countdown_gem_home layout, so callers can reach
 * the countdown view and the content container without lookups. The constructor maps the inflated
 * tree once into a three-slot array, clears the root's layout tag and schedules a first pass. The
 * binding has no variables or observed fields, so that pass only clears the dirty bit that
 * hasPendingBindings() reports.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.widget.CountDownGemView;

public class ItemCountdownGemHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings() fills: the countdown view goes to
     * slot 1 and the content layout to slot 2. Slot 0 is the root, found through its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.count_down_gem_view, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
    }
    // views
    public final CountDownGemView countDownGemView;
    public final RelativeLayout contentLayout;
    private final RelativeLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public ItemCountdownGemHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.countDownGemView = (CountDownGemView) bindings[1];
        this.contentLayout = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings() and bind() read, so a second bind() on the same
        // view fails the tag check.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding has. Setting it makes hasPendingBindings() report pending work
            // until executeBindings() clears it.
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

    public static ItemCountdownGemHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_countdown_gem_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCountdownGemHomeBinding(bindingComponent, view);
    }
}
