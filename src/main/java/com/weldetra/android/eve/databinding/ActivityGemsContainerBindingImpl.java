/*
 * Builds the gems container binding from an inflated view tree and keeps it in step with the
 * nested reminder tip binding. The short constructor maps eight slots, with index 0 as the root
 * frame and index 1 as the included tip binding, then passes them to the parent. Each of
 * invalidateAll, hasPendingBindings and executeBindings also acts on the nested binding, and a
 * change reported for observed field 0 marks bit 0x1 dirty.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public class ActivityGemsContainerBindingImpl extends ActivityGemsContainerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The include sits under slot 0 and its binding is stored in slot 1, so the size of 8 matches
    // the count given to mapBindings.
    sIncludes.setIncludes(0, new String[]{"layout_reminder_tip_up"}, new int[]{1}, new int[]{R.layout.layout_reminder_tip_up});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.facebook.R.id.content, 2);
    sViewsWithIds.put(R.id.gems_pager, 3);
    sViewsWithIds.put(R.id.gems_toolbar, 4);
    sViewsWithIds.put(2131296624, 5);
    sViewsWithIds.put(R.id.scale_hexagon, 6);
    sViewsWithIds.put(R.id.tip_overlay, 7);
  }

  /* Flag for invalidateAll() */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityGemsContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivityGemsContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A count of 1 gives one observed slot, which onFieldChange handles as id 0.
    super(bindingComponent, root, 1
        , (TextView) bindings[5]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[0]
        , (LayoutReminderTipUpBinding) bindings[1]
        , (ViewPager) bindings[3]
        , (Toolbar) bindings[4]
        , (HexagonCircleGemView) bindings[6]
        , (View) bindings[7]
        );
    this.rootFrame.setTag(null);
    // Registers this binding as the container of the tip binding, so rebind requests from the tip
    // go through this binding.
    setContainedBinding(this.gemReminderTip);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; bit 0x1 is kept for changes from the tip binding.
        mDirtyFlags = 0x2L;
    }
    this.gemReminderTip.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.gemReminderTip.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
        // Runs the tip binding's pending work within this same pass.
        executeBindingsOn(gemReminderTip);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeReminderTipUp((LayoutReminderTipUpBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeReminderTipUp(LayoutReminderTipUpBinding ReminderTipUp,
      int fieldId) {
    // field id 0 means the whole included binding changed
    if (fieldId == 0) {
      synchronized(this) {
              // Example: with flags at 0x2 after invalidateAll, a change makes them 0x3, and
              // returning true tells the caller a rebind is needed.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): gemReminderTip
      flag 1 (0x2L): null
  flag mapping end*/
}
