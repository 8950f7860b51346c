/*
 * Builds FragmentSexQuizBinding from a RelativeLayout-rooted layout. viewsWithIds maps seven view
 * ids to slots 1 to 7, mapBindings fills an eight-slot array, and the second constructor passes
 * those slots to the base constructor in its own parameter order. Nothing is bound: invalidateAll
 * sets the flag and requests a rebind, and executeBindings only clears it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.widget.CountDownTextView;

public class FragmentSexQuizBindingImpl extends FragmentSexQuizBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.option_one, 1);
        viewsWithIds.put(R.id.simple_drawee_view, 2);
        viewsWithIds.put(R.id.text_view_two_2, 3);
        viewsWithIds.put(R.id.text_view_one_2, 4);
        viewsWithIds.put(R.id.submit_button, 5);
        viewsWithIds.put(R.id.frame_layout, 6);
        viewsWithIds.put(R.id.count_down_text_view, 7);
    }

    public final RelativeLayout mboundView0;

    public FragmentSexQuizBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                includedLayouts, viewsWithIds));
    }

    public FragmentSexQuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping: textViewOne gets text_view_one_2 (slot 4), textViewTwo gets
        // text_view_two_2 (slot 3), textViewThree gets option_one (slot 1) and textViewFour gets
        // submit_button (slot 5).
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (CountDownTextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (SimpleDraweeView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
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
     * invalidateAll overwrites this with 0x1 during construction.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

}
