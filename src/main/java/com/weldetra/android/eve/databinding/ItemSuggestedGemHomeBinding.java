/*
 * Binds the item_suggested_gem_home layout, keeping the start and end containers and an included
 * item_gem_store_category binding. The include is the single observed local field: its
 * whole-object change sets bit 0x1, while invalidateAll() sets 0x2 and passes the invalidation on
 * to the include. This binding has no expressions of its own, so executeBindings() only clears the
 * flags and runs the include's pending bindings. hasPendingBindings() also asks the include.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.weldetra.android.eve.R;

public class ItemSuggestedGemHomeBinding extends ViewDataBinding {

    /**
     * Four slots. Slot 1, the inner LinearLayout, contains the item_gem_store_category include,
     * which is placed in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Only start_container is found by id, in slot 3; slots 0 and 1 come from view tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"item_gem_store_category"}, new int[]{2}, new int[]{com.weldetra.android.eve.R.layout.item_gem_store_category});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_container, 3);
    }
    // views
    public final ItemGemStoreCategoryBinding categoryBinding;
    private final LinearLayout rootLayout;
    public final FrameLayout startContainer;
    public final FrameLayout endContainer;
    // dirty flag
    private long dirtyFlags = -1;

    public ItemSuggestedGemHomeBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, id 0, which is the included category binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.categoryBinding = (ItemGemStoreCategoryBinding) bindings[2];
        // Attaches the include to this binding so its change events reach onFieldChange().
        setContainedBinding(this.categoryBinding);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.startContainer = (FrameLayout) bindings[3];
        // Slot 0 is the root, so the end container is the top-level view of the layout.
        this.endContainer = (FrameLayout) bindings[0];
        this.endContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        categoryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (categoryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryBinding((ItemGemStoreCategoryBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the whole-object change; other ids return false and leave the flags alone.
     */
    private boolean onChangeCategoryBinding(ItemGemStoreCategoryBinding ItemGemStoreCategory, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Executes the include's bindings on every pass, whatever bits were set here.
        executeBindingsOn(categoryBinding);
    }

    public static ItemSuggestedGemHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_suggested_gem_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSuggestedGemHomeBinding(bindingComponent, view);
    }
}
