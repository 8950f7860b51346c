/*
 * Builds the gem store binding from one walk of the view tree, which also binds the included
 * bottom ad layout and places that binding in slot 1. The parent registers the banner as
 * contained. As a result, a full invalidate, the pending check and each binding pass all reach the
 * banner as well. The dirty flags here use 0x2 for a full rebind.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldetra.android.eve.R;

public class FragmentGemStoreBindingImpl extends FragmentGemStoreBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized 4 to match the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include sits inside the view at slot 0, the root, and its binding goes to slot 1.
    sIncludes.setIncludes(0, new String[] {"layout_gemstore_bottom_premium_ad"}, new int[] {1},
        new int[] {R.layout.layout_gemstore_bottom_premium_ad});
    // tab_layout takes slot 2 and view_pager slot 3, after the included binding's slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  public final android.widget.LinearLayout mboundView0;

  public FragmentGemStoreBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentGemStoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes one local field, for the included banner.
    super(bindingComponent, root, 1
        , (LayoutGemstoreBottomPremiumAdBinding) bindings[1]
        , (TabLayout) bindings[2]
        , (ViewPager) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the banner's container, so the banner's rebinds run as part of this
    // binding's passes.
    setContainedBinding(this.bottomBanner);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind; onFieldChange in this class sets no bit.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the banner as well, so a full rebind covers both.
    bottomBanner.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Once this binding's own flags are clear, the answer depends on the banner alone.
    return bottomBanner.hasPendingBindings();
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
    // Runs the banner's pending bindings in the same pass, after this binding's flags have been
    // cleared.
    executeBindingsOn(bottomBanner);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
