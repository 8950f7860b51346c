/*
 * Builds GemCommentsHeaderBinding from a RelativeLayout-rooted layout. mapBindings uses
 * viewsWithIds to put eleven id-matched views into slots 1 to 11 of a twelve-slot array, and the
 * second constructor passes them to the base constructor in its parameter order. Nothing is bound,
 * so invalidateAll marks the binding dirty and schedules a rebind, and executeBindings only clears
 * the flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class GemCommentsHeaderBindingImpl extends GemCommentsHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.detail_container, 1);
        viewsWithIds.put(R.id.relative_layout, 2);
        viewsWithIds.put(R.id.text_view_six, 3);
        viewsWithIds.put(R.id.view_two, 4);
        viewsWithIds.put(R.id.text_view_two, 5);
        viewsWithIds.put(R.id.text_view_one, 6);
        viewsWithIds.put(R.id.text_view_four, 7);
        viewsWithIds.put(R.id.view_one, 8);
        viewsWithIds.put(R.id.relative_layout2, 9);
        viewsWithIds.put(R.id.text_view_three, 10);
        viewsWithIds.put(R.id.text_view_five, 11);
    }

    public final RelativeLayout mboundView0;

    public GemCommentsHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                includedLayouts, viewsWithIds));
    }

    public GemCommentsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping by id: textViewOne comes from text_view_one (slot 6), frameLayout from
        // detail_container (slot 1), viewOne from view_one (slot 8) and viewTwo from view_two
        // (slot 4).
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (RelativeLayout) bindings[9]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[3]
                , (View) bindings[8]
                , (View) bindings[4]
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll sets this to 0x1, and it becomes 0 once executeBindings
     * runs.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

}
