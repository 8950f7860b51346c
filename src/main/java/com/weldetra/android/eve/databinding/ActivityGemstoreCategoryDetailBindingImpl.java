/*
 * Builds the category detail binding from a five-slot map of the inflated tree and keeps it in
 * step with the nested bottom premium ad binding. Slot 0 holds the root RelativeLayout and slot 1
 * the included ad binding. Slots 2 to 4 hold the app bar, toolbar and content frame. Bit 0x2 of
 * mDirtyFlags stands for a full rebind and bit 0x1 for a change reported by the ad binding. Each
 * of invalidateAll, hasPendingBindings and executeBindings also reaches the ad binding.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityGemstoreCategoryDetailBindingImpl extends ActivityGemstoreCategoryDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Declares that the root at slot 0 includes the ad layout, whose binding is placed in slot 1.
    sIncludes.setIncludes(0, new String[]{"layout_gemstore_bottom_premium_ad"}, new int[]{1}, new int[]{R.layout.layout_gemstore_bottom_premium_ad});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296522, 2);
    sViewsWithIds.put(2131298144, 3);
    sViewsWithIds.put(com.karumi.dexter.R.id.container, 4);
  }

  /* Flag for invalidateAll() */
  public long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  public final RelativeLayout root;
  public ActivityGemstoreCategoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityGemstoreCategoryDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[2]
        , (FrameLayout) bindings[4]
        , (LayoutGemstoreBottomPremiumAdBinding) bindings[1]
        , (Toolbar) bindings[3]
        );
    // Registers this binding as the ad binding's container before invalidateAll touches the ad
    // binding.
    setContainedBinding(this.bottomPremiumAd);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    this.bottomPremiumAd.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked first; the ad binding is asked only when they are clear.
    if (this.bottomPremiumAd.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
        executeBindingsOn(bottomPremiumAd);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Id 0 is the single observed slot, matching the local field count of 1 passed in the
        // constructor.
        return onChangeBottomPremiumAd((LayoutGemstoreBottomPremiumAdBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeBottomPremiumAd(LayoutGemstoreBottomPremiumAdBinding BottomPremiumAd,
      int fieldId) {
    // field id 0 means the whole included binding changed
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): bottomPremiumAd
      flag 1 (0x2L): null
  flag mapping end*/
}
