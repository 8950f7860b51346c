/*
 * Binds a CoordinatorLayout-rooted layout by finding fourteen child views by id and passing them
 * to the FragmentReHomeBinding constructor. The static viewsWithIds table turns each view id into
 * a slot in the array that ViewDataBinding.mapBindings fills, and the second constructor reads
 * those slots. No variables or observable fields are bound, so the dirty-flag cycle only does work
 * once: the constructor calls invalidateAll, which sets a flag and requests a rebind, and
 * executeBindings clears it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.widget.HomeTooltipLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class FragmentReHomeBindingImpl extends FragmentReHomeBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Each key is a view id and each value is the slot where mapBindings stores that view.
        // Slot 0 is the root, so the values run 1 to 14, and the array size of 15 passed below
        // must stay one more than the highest slot.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296522, 1);
        viewsWithIds.put(R.id.collapse, 2);
        viewsWithIds.put(R.id.explore_image2, 3);
        viewsWithIds.put(2131298144, 4);
        viewsWithIds.put(R.id.insights_image, 5);
        viewsWithIds.put(R.id.menu1, 6);
        viewsWithIds.put(R.id.menu2, 7);
        viewsWithIds.put(R.id.actionBarAlert, 8);
        viewsWithIds.put(R.id.gems_image, 9);
        viewsWithIds.put(R.id.events_image, 10);
        viewsWithIds.put(R.id.actionBarMyGems, 11);
        viewsWithIds.put(2131297763, 12);
        viewsWithIds.put(R.id.tooltip, 13);
        viewsWithIds.put(R.id.circle, 14);
    }

    public final CoordinatorLayout mboundView0;

    /**
     * Walks the inflated tree once with mapBindings and hands the filled array to the other
     * constructor.
     */
    public FragmentReHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
                includedLayouts, viewsWithIds));
    }

    public FragmentReHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its widget type, so a layout whose view at that id has another type
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
                , (TextView) bindings[7]
                , (AppBarLayout) bindings[1]
                , (CollapsingToolbarLayout) bindings[2]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[14]
                , (RecyclerView) bindings[12]
                , (Toolbar) bindings[4]
                , (HomeTooltipLayout) bindings[13]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root's layout tag now that mapping has used it; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Field initializers run before the constructor body, so the invalidateAll call there replaces
     * this all-ones value with 0x1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

}
