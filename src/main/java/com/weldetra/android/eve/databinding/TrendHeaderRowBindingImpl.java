/*
 * Binds a header row. mapBindings fills a five-slot array with the RelativeLayout root in slot 0
 * and four id-matched views in slots 1 to 4. The constructor passes slot 1 as the icon, 4 as
 * primaryText, 2 as secondaryText and 3 as tertiaryText. No data is bound; dirtyFlags is the only
 * state and only marks a pending rebind.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class TrendHeaderRowBindingImpl extends TrendHeaderRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.status_view, 2);
        sViewsWithIds.put(R.id.tertiary_text, 3);
        sViewsWithIds.put(R.id.primary_text_2, 4);
    }

    public final RelativeLayout mboundView0;

    public TrendHeaderRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the highest mapped slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TrendHeaderRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the slot 1 ImageView cast would catch a mix-up; the three TextView slots must match
        // the map by hand.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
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
            // True right after construction, since invalidateAll leaves the flags at 1 until the
            // first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;
}
