/*
 * Maps the cycle scope gem item layout into a nine-slot array and hands eight slots to the parent
 * constructor, keeping slot 0 as the root. The parent stores seven of those views under its own
 * field names. No expressions or variables are bound, so setVariable accepts any id and the rest
 * of the class only sets, tests and clears one dirty flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;
import com.weldetra.android.eve.ui.gems.VectorRatingBar;

public class ItemCycleScopeGemHomeBindingImpl extends ItemCycleScopeGemHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 hold the id-tagged views, one of them given as a bare number, and slot 0 is the
     * root, so the array size is 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gem_view, 1);
        sViewsWithIds.put(2131296994, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.rating_bar_container, 4);
        sViewsWithIds.put(R.id.vector_rating_bar2, 5);
        sViewsWithIds.put(R.id.vector_rating_bar, 6);
        sViewsWithIds.put(R.id.rating_bar, 7);
        sViewsWithIds.put(R.id.vector_rating_bar1, 8);
    }

    // views
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public ItemCycleScopeGemHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Through the parent constructor, slot 6 (vector_rating_bar) becomes healthScore, slot 8
     * becomes loveScore and slot 5 becomes sexScore.
     */
    public ItemCycleScopeGemHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots run in parameter order. For example, slot 7 becomes energyScore and slot 3
        // becomes title through the parent constructor.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (VectorRatingBar) bindings[7]
                , (HexagonCircleGemView) bindings[1]
                , (VectorRatingBar) bindings[6]
                , (VectorRatingBar) bindings[8]
                , (GridLayout) bindings[4]
                , (VectorRatingBar) bindings[5]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root's layout tag once mapBindings has read it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag so the first rebind is scheduled.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, because there is no variable field to
        // hold it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
