/*
 * Maps the ad gem home item layout into the parent's view fields, with no data expressions.
 * mapBindings fills a six-slot array whose indexes come from sViewsWithIds. The second constructor
 * casts the slots in the parent's parameter order. The remaining methods only set, test and clear
 * a single dirty flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public class ItemAdGemHomeBindingImpl extends ItemAdGemHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 hold the id-tagged views and slot 0 holds the root, which is why the first
     * constructor asks for an array of 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gem_view, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.info, 3);
        sViewsWithIds.put(R.id.title_7, 4);
        sViewsWithIds.put(R.id.unit_text, 5);
    }

    // views
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public ItemAdGemHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Also by position, slot 5 (R.id.unit_text) becomes sponsored and slot 3 (R.id.info) becomes
     * info.
     */
    public ItemAdGemHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Note the order: sponsorUrl comes from slot 4 and title from slot 2 (R.id.title). The mapping has to stay in step with sViewsWithIds.
        super(bindingComponent, root, 0
                , (HexagonCircleGemView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root's layout tag once mapBindings has read it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the only flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, so assigning it marks everything dirty.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing observable to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag completes the pending rebind.
            this.dirtyFlags = 0;
        }
    }
}
