/*
 * Concrete period editor log binding with no variables. mapBindings fills four slots: the root at
 * 0 and the app bar, toolbar and calendar view at 1 to 3. The constructor passes slots 1 to 3 in
 * the order the superclass constructor expects. A single dirty bit, set by invalidateAll and
 * cleared by executeBindings, is all the state the binding keeps.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class ActivityPeriodEditorLogBindingImpl extends ActivityPeriodEditorLogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(2131298144, 2);
    sViewsWithIds.put(R.id.calendar_view, 3);
  }

  // views
  public final RelativeLayout rootLayout;

  public ActivityPeriodEditorLogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActivityPeriodEditorLogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the slot its id was assigned above: calendar view 3, toolbar 2, app bar
    // 1.
    super(bindingComponent, root, 0,
        (com.weldetra.android.eve.ui.calendar.CalendarView) bindings[3],
        (androidx.appcompat.widget.Toolbar) bindings[2],
        (com.google.android.material.appbar.AppBarLayout) bindings[1]);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag, marking that a first or repeated pass is due.
      dirtyFlags = 1;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  /**
   * There are no expressions to evaluate; a pass only clears the pending bit.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
