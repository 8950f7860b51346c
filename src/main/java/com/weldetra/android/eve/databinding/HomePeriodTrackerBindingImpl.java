/*
 * Creates the binding for a layout whose root is a LinearLayout. The views found by id are cast
 * into the parent's constructor, which keeps none of them, so only the root is held here. Without
 * bound expressions, the dirty flag just records a pending rebind: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class HomePeriodTrackerBindingImpl extends HomePeriodTrackerBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The first entry uses a raw id rather than an R constant; its view goes to slot 1, which the
    // constructor casts to Toolbar.
    sViewsWithIds.put(2131298144, 1);
    sViewsWithIds.put(R.id.iv_setting, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.calendar_view_pager, 4);
  }

  // views
  public final LinearLayout rootLayout;

  public HomePeriodTrackerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Length 5 is the root slot plus the four mapped views.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public HomePeriodTrackerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TabLayout) bindings[3]
        , (Toolbar) bindings[1]
        , (CustomViewPager) bindings[4]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the pending flag ends up as the single invalidate bit
    // and a rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // No bound expressions; only the dirty flags are cleared.
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
