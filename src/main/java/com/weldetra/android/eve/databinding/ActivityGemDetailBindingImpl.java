/*
 * Fills the gem detail binding without a separate root field. Slot 0 of the six-slot array from
 * mapBindings is the root and is cast straight into gemContainer, while slots 1 to 5 come from the
 * id table for the content, detail container, name, toolbar and gem view. Nothing is bound, so
 * setVariable and onFieldChange return false, and the dirty flag only marks a pending
 * executeBindings.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public class ActivityGemDetailBindingImpl extends ActivityGemDetailBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(R.id.detail_container, 2);
    sViewsWithIds.put(R.id.gem_name, 3);
    sViewsWithIds.put(2131298144, 4);
    sViewsWithIds.put(R.id.gem_view_2, 5);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public ActivityGemDetailBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ActivityGemDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor, not slot order; for example, slot 5 goes first
    // as the gem view.
    super(bindingComponent, root, 0
        , (HexagonCircleGemView) bindings[5]
        , (RelativeLayout) bindings[1]
        , (FrameLayout) bindings[0]
        , (FrameLayout) bindings[2]
        , (TextView) bindings[3]
        , (Toolbar) bindings[4]
        );
    // gemContainer is the root here, so its tag is cleared before setRootTag stores this binding
    // on the same view.
    this.gemContainer.setTag(null);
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
  public boolean setVariable(int variableId, Object variable)  {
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
}
