/*
 * View binding for the main activity layout: it looks up the pager, loading overlay, progress
 * views and status text once and exposes them as final fields. The layout holds no binding
 * expressions, so the dirty-flag machinery only records whether a rebind is pending, and
 * executeBindings has nothing to set on the views.
 */
package com.weldetra.android.eve.wear.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.wearable.view.BoxInsetLayout;
import android.support.wearable.view.GridViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.android.eve.R;

public class MainActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so 5 ids
     * plus the root give the 6 slots the constructor requests.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.progress_logo, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.status, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public final BoxInsetLayout loading;

    private final RelativeLayout rootView;

    public final GridViewPager pager;

    public final ProgressBar progressBar;

    public final FrameLayout progressLogo;

    public final TextView statusText;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.loading = (BoxInsetLayout) bindings[2];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then associates this binding with
        // the root view.
        this.rootView.setTag(null);
        this.pager = (GridViewPager) bindings[1];
        this.progressBar = (ProgressBar) bindings[4];
        this.progressLogo = (FrameLayout) bindings[3];
        this.statusText = (TextView) bindings[5];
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout binds no observable.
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

    public static MainActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from the matching layout. A view with no tag fails too,
        // since equals against null is false.
        if (!"layout/main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinding(bindingComponent, view);
    }

}
