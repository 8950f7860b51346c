/*
 * Exposes the count-down banner's root layout, text view and progress bar as public fields that
 * callers update directly. No variables or observables are bound, so executeBindings only clears
 * the dirty flag that invalidateAll sets to 0x1.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldetra.android.eve.R;

public class CountDownBannerBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes =
    null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.count_down_banner_text, 1);
    sViewsWithIds.put(R.id.count_down_banner_progress_bar, 2);
  }
  // values
  private long dirtyFlags = -1;
  public final LinearLayout rootLayout;
  public final ProgressBar progressBar;
  public final TextView countDownText;

  public CountDownBannerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots: index 0 is the root, 1 is the text and 2 is the progress bar, as listed in
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.countDownText = (TextView) bindings[1];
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
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered observables, no field change ever requests a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and resetting the bits under the lock keeps hasPendingBindings consistent with
    // invalidateAll calls made from other threads.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  public static CountDownBannerBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws if the view was not inflated from this layout.
    if (!"layout/count_down_banner_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CountDownBannerBinding(bindingComponent, view);
  }
}
