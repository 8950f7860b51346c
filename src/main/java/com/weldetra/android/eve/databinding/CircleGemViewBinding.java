/*
 * Gives typed access to the gem circle layout's label and count text views. It binds no variables
 * or observables, so its only state is the dirty flag, which invalidateAll sets to 0x1 and
 * executeBindings clears.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.android.eve.R;

public class CircleGemViewBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes =
    null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gem_label, 1);
    sViewsWithIds.put(R.id.gem_count, 2);
  }
  // views
  public final TextView gemCount;
  public final TextView gemLabel;
  // values
  private long dirtyFlags = -1;
  private final RelativeLayout rootLayout;

  public CircleGemViewBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots: the root at index 0, found by tag, and the two ids listed in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.gemCount = (TextView) bindings[2];
    this.gemLabel = (TextView) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's binding tag is cleared after mapping, and setRootTag then attaches this binding
    // to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings, since nothing else sets a bit.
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
  public static CircleGemViewBinding bind(View view, DataBindingComponent bindingComponent) {
    // Stops a view inflated from another layout from being bound.
    if (!"layout/circle_gem_view_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CircleGemViewBinding(bindingComponent, view);
  }
}
