/*
 * Binds a LinearLayout root and six child views, with no observed fields. The array constructor
 * receives seven slots from mapBindings, casts each to the type the abstract constructor expects,
 * clears the root's tag, tags the root with this binding and calls invalidateAll so a rebind is
 * scheduled. executeBindings then has nothing to evaluate and just clears the dirty flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class LayoutFofResultBindingImpl extends LayoutFofResultBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 follow the order of the entries below; slot 0 is the root, so seven slots are
     * requested.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(2131297718, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.content_text, 5);
        sViewsWithIds.put(R.id.count_down_text_view, 6);
    }
    /**
     * The -1 start value is replaced by bit 0 in the constructor and cleared by executeBindings;
     * any nonzero value makes hasPendingBindings true.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout mboundView0;

    public LayoutFofResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutFofResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the abstract constructor, not slot order: slots 4, 6, 2, 5, 3 and
        // 1 in turn.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.weldetra.android.eve.ui.widget.CountDownTextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
