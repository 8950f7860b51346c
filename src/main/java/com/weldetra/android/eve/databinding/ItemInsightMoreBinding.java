/*
 * Gives callers typed references to the thumbnail image and label text of the item_insight_more
 * layout, mapped once in the constructor from a three-slot array. It binds no expressions:
 * executeBindings() only takes and clears the dirty bit set by invalidateAll(), and
 * hasPendingBindings() reports whether that has happened yet.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.R;

public class ItemInsightMoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map: the thumbnail goes to slot 1 and the label to slot 2; the root takes slot 0
     * from its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.thumbnail_image, 1);
        sViewsWithIds.put(R.id.label_text, 2);
    }
    // views
    public final SimpleDraweeView thumbnailImage;
    private final RelativeLayout rootLayout;
    public final TextView labelText;
    // dirty flag
    private long dirtyFlags = -1;

    public ItemInsightMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.thumbnailImage = (SimpleDraweeView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[2];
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
    public boolean setVariable(int variableId, Object variable) {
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

    public static ItemInsightMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_insight_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInsightMoreBinding(bindingComponent, view);
    }
}
