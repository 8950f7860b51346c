/*
 * Builds the concrete binding: mapBindings finds the root and the four views that have ids, the
 * second constructor casts each slot to the type the parent expects, and the root is then tagged
 * with this binding. No expressions are bound, so the single dirty bit only records a requested
 * rebind: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.calendar.CalendarView;

public class HomePeriodTrackBindingImpl extends HomePeriodTrackBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers here must match the indexes cast in the second constructor; for example, the id
    // mapped to 4 must be the CalendarView.
    sViewsWithIds.put(R.id.title_8, 1);
    sViewsWithIds.put(R.id.text_view2, 2);
    sViewsWithIds.put(R.id.magic_view, 3);
    sViewsWithIds.put(R.id.view, 4);
  }

  // views
  public final RelativeLayout rootLayout;

  public HomePeriodTrackBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Length 5 is slot 0 for the root plus the four mapped views.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public HomePeriodTrackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (CalendarView) bindings[4]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer has already run by this point, so this call replaces its all-ones
    // value with the single invalidate bit.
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
