/*
 * Binds the dialog layout. mapBindings fills a four-slot array with the RelativeLayout root in
 * slot 0 and three id-matched views. The constructor casts slot 3 to LoadingView, slot 1 to
 * TextView and slot 2 to WebView, in the parent's order. No data is bound; dirtyFlags only records
 * whether a rebind is pending.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import com.weldetra.android.eve.ui.widget.LoadingView;

public class TooltipDialogBindingImpl extends TooltipDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        // A literal id; the view carrying it fills slot 2 and must be a WebView for the cast
        // below.
        sViewsWithIds.put(2131298317, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }

    public final RelativeLayout mboundView0;

    public TooltipDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the highest mapped slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TooltipDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LoadingView) bindings[3]
                , (TextView) bindings[1]
                , (WebView) bindings[2]
        );
        // Slot 0 is the root; its tag is cleared once mapBindings has placed it.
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
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Only this binding's flags are read; the layout includes no child bindings.
                return true;
            }
        }
        return false;
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;
}
