/*
 * Builds the gem item binding from an array of root views and uses the first root as the binding's
 * root. All seven views are found through their binding tags because no id map is given. Nothing
 * is bound, so executeBindings only clears the dirty flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.widget.CircleView;

public class HexagonGemItemBindingImpl extends HexagonGemItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public HexagonGemItemBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    public HexagonGemItemBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from field order: gemView is slot 0, extraImage slot 1, subtitleText
        // slot 2, title 3, icon 4, badge 5 and labelText 6.
        super(bindingComponent, roots[0], 0
            , (CircleView) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (ImageView) bindings[1]
            );
        // Clears the binding tag on each of the seven views once the array has been built.
        this.gemView.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        this.labelText.setTag(null);
        this.badge.setTag(null);
        this.subtitleText.setTag(null);
        this.extraImage.setTag(null);
        // Attaches this binding to every root in the array, not just roots[0].
        setRootTag(roots);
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
