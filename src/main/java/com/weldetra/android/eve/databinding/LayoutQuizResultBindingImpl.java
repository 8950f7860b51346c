/*
 * Binds a quiz result layout of a root LinearLayout and five children, with no observed fields.
 * mapBindings fills six slots, and the array constructor casts them into the abstract
 * constructor's order, clears the root's tag, tags the root with this binding and calls
 * invalidateAll to request a first rebind. executeBindings has nothing to evaluate and just clears
 * the dirty flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class LayoutQuizResultBindingImpl extends LayoutQuizResultBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 5; slot 0 is the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle_text_2, 1);
        sViewsWithIds.put(R.id.action_text_2, 2);
        sViewsWithIds.put(R.id.image_view_3, 3);
        sViewsWithIds.put(R.id.title_text_12, 4);
        sViewsWithIds.put(R.id.score_text, 5);
    }
    public long mDirtyFlags = -1L;

    public LayoutQuizResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutQuizResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // resultLayout is the root from slot 0, so this clears the root's tag.
        this.resultLayout.setTag(null);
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

    /**
     * True from construction until executeBindings runs, since the flags stay nonzero until then.
     */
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
