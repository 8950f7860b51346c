/*
 * Builds a fragment binding that includes a layout_featured_gems layout and exposes it as a child
 * binding. Invalidation, pending checks and execution each cascade to that child, so it refreshes
 * together with this one. This binding has no variables of its own; its flags only track a full
 * refresh and changes reported by the child.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;

public class FragmentAddMoreGemsBindingImpl extends FragmentAddMoreGemsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized for all 4 slots; setIncludes(0, ...) records that the root
        // (slot 0) contains one include of layout_featured_gems whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_featured_gems"},
            new int[] {1},
            new int[] {R.layout.layout_featured_gems});
        sViewsWithIds = new SparseIntArray();
        // line_divider goes to slot 2 and title_view to slot 3.
        sViewsWithIds.put(R.id.line_divider, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public FragmentAddMoreGemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentAddMoreGemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the included binding, which is watched as slot 0 through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.weldetra.android.eve.databinding.LayoutFeaturedGemsBinding) bindings[1]
            );
        // Links the included binding to this one, so it is rebound as part of this binding.
        setContainedBinding(this.featuredGems);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well ensures a full refresh also reaches the included layout.
        this.featuredGems.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, since executeBindings runs
        // it.
        if (featuredGems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included LayoutFeaturedGemsBinding; any other slot returns false.
                return onChangeFeaturedGems((com.weldetra.android.eve.databinding.LayoutFeaturedGemsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFeaturedGems(com.weldetra.android.eve.databinding.LayoutFeaturedGemsBinding FeaturedGems, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other property ids from the child are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending updates after this binding's own flags are cleared.
        executeBindingsOn(featuredGems);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): featuredGems
        flag 1 (0x2L): null
    flag mapping end*/
}
