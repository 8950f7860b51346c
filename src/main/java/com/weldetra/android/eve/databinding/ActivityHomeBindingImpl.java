/*
 * Maps a three-slot array from the inflated tree and passes all three views, root included, to the
 * parent constructor. There are no variables or observed fields, so mDirtyFlags is the only state.
 * invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings tests it, and
 * executeBindings clears it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.widget.WindowInsetsFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is left for the root, so the insets frame and the bottom navigation take slots 1 and
    // 2.
    sViewsWithIds.put(R.id.insets_frame, 1);
    sViewsWithIds.put(R.id.bottom_nav, 2);
  }

  /* Flag for invalidateAll() */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (BottomNavigationView) bindings[2]
        , (WindowInsetsFrameLayout) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    // Here root is the parent's field, already set from slot 0 by the super call, while setRootTag
    // receives the root view parameter given to the constructor.
    this.root.setTag(null);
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
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
