/*
 * Builds the gem setting row binding from five views: the root RelativeLayout in slot 0, found by
 * its tag, and four views found by id. The row takes no variables and observes nothing, so
 * setVariable turns down every id and executeBindings only clears the dirty flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public class HomeGemSettingItemBindingImpl extends HomeGemSettingItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * toggle_switch, gem_view_3, title_5 and background fill slots 1 to 4; the constructor then
     * passes slot 4 first because the parent lists the background before the others.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggle_switch, 1);
        sViewsWithIds.put(R.id.gem_view_3, 2);
        sViewsWithIds.put(R.id.title_5, 3);
        sViewsWithIds.put(R.id.background, 4);
    }
    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public HomeGemSettingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeGemSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (HexagonCircleGemView) bindings[2]
            , (TextView) bindings[3]
            , (SwitchCompat) bindings[1]
            );
        // The root is kept here because the parent has no field for it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout does not handle the variable id.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
