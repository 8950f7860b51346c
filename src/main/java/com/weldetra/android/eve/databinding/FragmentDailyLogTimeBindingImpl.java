/*
 * Maps fragment_daily_log_time's root LinearLayout and its three TextViews into a four-slot array
 * and hands the TextViews to the base class. No expression is bound, so the only work is flag
 * bookkeeping. A binding counts as pending from construction until executeBindings zeroes
 * mDirtyFlags, and invalidateAll raises it again.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;

public class FragmentDailyLogTimeBindingImpl extends FragmentDailyLogTimeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.date_view, 2);
    sViewsWithIds.put(R.id.end_view, 3);
  }

  public final android.widget.LinearLayout mboundView0;

  public FragmentDailyLogTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slots 1 to 3 hold the title, date and end views as numbered in sViewsWithIds; slot 0 is the
    // root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentDailyLogTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag so that setRootTag can tie this binding to the root.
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
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are accepted.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flags change; the TextViews are filled elsewhere.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set, then the constructor's invalidateAll lowers it to 1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
