/*
 * Wraps the end period dialog's root LinearLayout, its only mapped view, and tracks nothing but
 * whether a rebind is pending. invalidateAll sets mDirtyFlags to 1 and requests a rebind.
 * executeBindings resets it to 0 without touching any view, and hasPendingBindings reports nonzero
 * flags.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;

public class FragmentEndPeriodDialogBindingImpl extends FragmentEndPeriodDialogBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Left empty: no view besides the root has an id, so mapBindings fills only slot 0.
    sViewsWithIds = new SparseIntArray();
  }

  public final android.widget.LinearLayout mboundView0;

  public FragmentEndPeriodDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot, for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public FragmentEndPeriodDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // The layout declares no variables, so every id is refused.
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
   * All bits set until the constructor's invalidateAll lowers it to 1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
