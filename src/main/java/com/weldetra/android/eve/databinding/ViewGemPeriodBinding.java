/*
 * Gives typed access to the two period layouts and five period texts of the view_gem_period
 * layout, all found in one eight-slot mapBindings() pass with the FrameLayout root in slot 0.
 * Slots 1 to 7 follow the id map below. It binds no data: invalidateAll() sets one dirty bit,
 * hasPendingBindings() reports it and executeBindings() clears it, so the binding itself writes
 * nothing to these views.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetra.android.eve.R;

public class ViewGemPeriodBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order: the two layouts take slots 1 and 2, and the texts for one through five take
     * slots 3 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.period_one_layout, 1);
        sViewsWithIds.put(R.id.period_two_layout, 2);
        sViewsWithIds.put(R.id.period_one_text, 3);
        sViewsWithIds.put(R.id.period_two_text, 4);
        sViewsWithIds.put(R.id.period_three_text, 5);
        sViewsWithIds.put(R.id.period_four_text, 6);
        sViewsWithIds.put(R.id.period_five_text, 7);
    }
    // views
    public final LinearLayout periodOneLayout;
    public final LinearLayout periodTwoLayout;
    public final TextView periodOneText;
    public final TextView periodTwoText;
    public final FrameLayout rootLayout;
    public final TextView periodFourText;
    public final TextView periodThreeText;
    public final TextView periodFiveText;
    // dirty flag
    private long dirtyFlags = -1;

    public ViewGemPeriodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.periodOneLayout = (LinearLayout) bindings[1];
        // Each field reads the slot mapped from its id above. Any change has to be
        // checked against the slot numbers, not the names.
        this.periodTwoLayout = (LinearLayout) bindings[2];
        this.periodOneText = (TextView) bindings[3];
        this.periodTwoText = (TextView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag, so bind() rejects this view afterwards.
        this.rootLayout.setTag(null);
        this.periodFourText = (TextView) bindings[6];
        this.periodThreeText = (TextView) bindings[5];
        this.periodFiveText = (TextView) bindings[7];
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ViewGemPeriodBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, makes this throw.
        if (!"layout/view_gem_period_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGemPeriodBinding(bindingComponent, view);
    }
}
