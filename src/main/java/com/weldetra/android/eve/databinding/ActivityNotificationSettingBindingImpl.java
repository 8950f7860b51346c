/*
 * Concrete settings binding with nothing to bind. mapBindings fills four slots: the root at slot 0
 * and the views named in sViewsWithIds at slots 1 to 3. The constructor casts those slots into the
 * superclass fields. The single dirty bit only records whether executeBindings has run since the
 * last invalidateAll.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class ActivityNotificationSettingBindingImpl extends ActivityNotificationSettingBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.group_container, 1);
    sViewsWithIds.put(R.id.settings_list, 2);
    sViewsWithIds.put(R.id.list_frame, 3);
  }

  // views
  public final LinearLayout rootLayout;

  public ActivityNotificationSettingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActivityNotificationSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // emptyFrame takes slot 1, the slot mapped from group_container. The slot cast here, not the
    // field name, decides which view each field refers to.
    super(bindingComponent, root, 0,
        (android.widget.FrameLayout) bindings[3],
        (androidx.recyclerview.widget.RecyclerView) bindings[2],
        (android.widget.FrameLayout) bindings[1]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag this binding uses.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // There are no expressions, so a pass only clears the flag.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
