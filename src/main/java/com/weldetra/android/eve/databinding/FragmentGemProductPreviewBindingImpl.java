/*
 * Finds the web view and the progress bar of the gem product preview layout in one walk of the
 * view tree. It keeps the root FrameLayout, which has no id, in its own field. Its only state is
 * the dirty flags: the constructor ends with invalidateAll, and executeBindings just clears the
 * flags because nothing is bound.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;

public class FragmentGemProductPreviewBindingImpl extends FragmentGemProductPreviewBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * web_view goes to slot 1 and progress_bar to slot 2.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
  }

  /**
   * This is the root FrameLayout from slot 0.
   */
  public final android.widget.FrameLayout mboundView0;

  public FragmentGemProductPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FragmentGemProductPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is zero. Each cast must match the view type found in that slot, or
    // construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (com.weldetra.android.eve.ui.widget.BaseWebView) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Removes the layout marker tag before setRootTag links the root to this binding.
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
      // The flags are read under the lock because invalidateAll and executeBindings also change
      // them under it.
      if (mDirtyFlags != 0) {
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set until the constructor's invalidateAll runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
