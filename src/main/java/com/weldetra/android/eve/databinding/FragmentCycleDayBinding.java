/*
 * Maps the cycle day fragment's layout to typed fields: the root, a left column, and the day and
 * weekday text views. It binds no variables or observables, so after construction the only work is
 * clearing the 0x1 dirty bit on the first binding pass.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetra.android.eve.R;

public class FragmentCycleDayBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes =
    null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.day_text, 1);
    sViewsWithIds.put(R.id.weekday_text, 2);
    // left_column gets index 3 even though it is declared first among the fields; the constructor
    // reads each field from the index listed here.
    sViewsWithIds.put(R.id.left_column, 3);
  }
  // values
  private long dirtyFlags = -1;
  public final LinearLayout leftColumn;
  public final LinearLayout rootLayout;
  public final TextView dayText;
  public final TextView weekdayText;

  public FragmentCycleDayBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Four slots: the root at index 0, found by tag, plus the three ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.leftColumn = (LinearLayout) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dayText = (TextView) bindings[1];
    this.weekdayText = (TextView) bindings[2];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  /**
   * Replaces any pending bits with 0x1 and asks for a rebind, the only refresh this binding
   * supports.
   */
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  public static FragmentCycleDayBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view tagged with this layout's name is accepted.
    if (!"layout/fragment_cycle_day_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentCycleDayBinding(bindingComponent, view);
  }
}
