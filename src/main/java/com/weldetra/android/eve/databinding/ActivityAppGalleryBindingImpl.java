/*
 * Builds the app gallery binding from a layout whose root includes app_item three times. The
 * include table tells mapBindings to inflate bindings for slots 1 to 3, and the second constructor
 * casts them into the three item fields and registers each one as a contained binding.
 * Invalidation, pending checks and execution are passed on to all three children, while this class
 * keeps its own dirty bits.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;

public class ActivityAppGalleryBindingImpl extends ActivityAppGalleryBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Four slots, with 0 for the root LinearLayout and 1 to 3 for the includes; setIncludes on
    // index 0 marks all three as children of the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"app_item", "app_item", "app_item"},
        new int[] {1, 2, 3},
        new int[] {R.layout.app_item, R.layout.app_item, R.layout.app_item});
    sViewsWithIds = null;
  }

  // views
  public final LinearLayout rootLayout;

  // dirty flag
  public long mDirtyFlags = -1L;

  public ActivityAppGalleryBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivityAppGalleryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the local field count, one per child binding, matching the ids 0 to 2 that
    // onFieldChange handles.
    super(bindingComponent, root, 3
        , (AppItemBinding) bindings[3]
        , (AppItemBinding) bindings[1]
        , (AppItemBinding) bindings[2]
        );
    setContainedBinding(firstItem);
    setContainedBinding(secondItem);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(thirdItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies above the per-child bits 0x1, 0x2 and 0x4, so a full invalidation stays
        // distinct from a single child's change.
        mDirtyFlags = 0x8L;
    }
    secondItem.invalidateAll();
    thirdItem.invalidateAll();
    firstItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending work counts as pending here, even when this binding's own flags are 0.
    if (secondItem.hasPendingBindings()) {
      return true;
    }
    if (thirdItem.hasPendingBindings()) {
      return true;
    }
    if (firstItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0, 1 and 2 map to the first, second and third item; any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeFirstItem((AppItemBinding) object, fieldId);
      case 1 :
        return onChangeSecondItem((AppItemBinding) object, fieldId);
      case 2 :
        return onChangeThirdItem((AppItemBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 is the "all fields changed" id
  public final boolean onChangeFirstItem(AppItemBinding FirstItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSecondItem(AppItemBinding SecondItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeThirdItem(AppItemBinding ThirdItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the children run; then each child's pending
      // bindings are executed in turn.
      mDirtyFlags = 0;
    }
    executeBindingsOn(secondItem);
    executeBindingsOn(thirdItem);
    executeBindingsOn(firstItem);
  }
}
