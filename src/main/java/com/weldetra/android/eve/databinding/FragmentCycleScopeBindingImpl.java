/*
 * Looks up fragment_cycle_scope's views once with mapBindings, passes them to the base class, and
 * keeps the root FrameLayout as mboundView0. The layout has no expressions, so mDirtyFlags is the
 * only state. invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;

public class FragmentCycleScopeBindingImpl extends FragmentCycleScopeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gemComment, 1);
    sViewsWithIds.put(R.id.addCommentFloatingActionButton, 2);
  }

  public final android.widget.FrameLayout mboundView0;

  public FragmentCycleScopeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root, gemComment and the button. Building the array inside this() lets the
    // views reach super, which must be called first.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FragmentCycleScopeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
   * All bits set until invalidateAll runs. The initializer runs right after super returns and
   * before the constructor body, so invalidateAll's 1 is not overwritten.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
