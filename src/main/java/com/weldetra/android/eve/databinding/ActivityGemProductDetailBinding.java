/*
 * Holds typed references to a detail screen's views, mapped into an 8-slot array where slot 0 is
 * the root and slots 1 to 7 come from the id table. Nothing is observed and no values are bound.
 * The dirty flag therefore only records whether invalidateAll asked for a pass, and
 * executeBindings just clears it. bind checks the root's tag before building the object.
 */
package com.weldetra.android.eve.databinding;

import com.weldetra.android.eve.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.android.eve.ui.widget.HexagonView;

public class ActivityGemProductDetailBinding extends ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.hexagon_view, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.web_view, 3);
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.content_layout, 5);
        viewIds.put(R.id.title_text, 6);
        viewIds.put(R.id.subtitle_text, 7);
    }
    public final RelativeLayout container;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    private final RelativeLayout rootLayout;
    public final TextView subtitleText;
    public final HexagonView hexagonView;
    public final Toolbar toolbar;
    public final WebView webView;
        /**
         * All bits are set until the constructor's invalidateAll narrows them to 0x1.
         */
        private long dirtyFlags = -1;
    public ActivityGemProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange never has a listener to serve and always
        // returns false.
        super(bindingComponent, root, 0);
        // The 8 covers the highest slot in viewIds, 7, plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIds);
        this.container = (RelativeLayout) bindings[2];
        this.titleText = (TextView) bindings[6];
        this.contentLayout = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it.
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[7];
        this.hexagonView = (HexagonView) bindings[1];
        this.toolbar = (Toolbar) bindings[4];
        this.webView = (WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets; hasPendingBindings reports it until
                // executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, since no view depends on a
            // bound value.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityGemProductDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag throws a RuntimeException with the tag in the message.
        if (!"layout/activity_gem_product_detail_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGemProductDetailBinding(bindingComponent, view);
    }
}
