/*
 * Concrete binding that switches two layouts from the expanded variable. When expanded, bodyLayout
 * is hidden and footerLayout is shown; when collapsed, the reverse. setExpanded sets dirty bit 1
 * and invalidateAll sets bit 2. executeBindings copies and clears the flags under the lock and
 * applies both visibilities when either bit is set. mapBindings fills 10 slots; slots 0 to 2
 * (root, body and footer) are outside sViewsWithIds and have their tags cleared after mapping.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class ActivityNotificationGroupBindingImpl extends ActivityNotificationGroupBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table covering the avatar and the six frames in slots 3 to 9.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.avatar, 3);
    sViewsWithIds.put(R.id.setting_period_layout, 4);
    sViewsWithIds.put(R.id.setting_health_log_layout, 5);
    sViewsWithIds.put(R.id.setting_forum_layout, 6);
    sViewsWithIds.put(R.id.setting_pill_layout, 7);
    sViewsWithIds.put(R.id.eve_announcement_layout, 8);
    sViewsWithIds.put(R.id.gem_setting_layout, 9);
  }

  // views
  public final RelativeLayout rootLayout;

  public final LinearLayout bodyLayout;

  public final LinearLayout footerLayout;

  public ActivityNotificationGroupBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ActivityNotificationGroupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes top, middle, bottom, left, right and center frames and then the avatar.
    // The slot chosen for each decides which view the field refers to; for example, topFrame takes
    // slot 8.
    super(bindingComponent, root, 0,
        (android.widget.FrameLayout) bindings[8],
        (android.widget.FrameLayout) bindings[9],
        (android.widget.FrameLayout) bindings[6],
        (android.widget.FrameLayout) bindings[5],
        (android.widget.FrameLayout) bindings[4],
        (android.widget.FrameLayout) bindings[7],
        (com.facebook.drawee.view.SimpleDraweeView) bindings[3]);
    // Clears layout tags on the three views mapped without ids.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bodyLayout = (android.widget.LinearLayout) bindings[1];
    this.bodyLayout.setTag(null);
    this.footerLayout = (android.widget.LinearLayout) bindings[2];
    this.footerLayout.setTag(null);
    setRootTag(root);
    // Sets flags to 2 and posts a rebind, so both layouts get their initial visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 marks a full rebind, distinct from bit 1 set by setExpanded.
      dirtyFlags = 2;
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
  public void setExpanded(boolean Expanded) {
    // The value is assigned before the flag is set, so a pass that sees the bit reads the new
    // value.
    this.expanded = Expanded;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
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
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setExpanded that runs during this pass
    // leaves its bit for the next one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean expanded = this.expanded;

    int bodyLayoutViewExpandedViewGoneViewVisible = 0;
    int footerLayoutViewExpandedViewVisibleViewGone = 0;
    // Worked case: after setExpanded(true) only bit 1 is set, and 1 & 3 = 1, so the visibilities
    // are recomputed.
    if ((dirtyFlags & 3) != 0) {
      // mark which branch of each expanded-dependent expression is in use
      if ((dirtyFlags & 3) != 0) {
        if (expanded) {
          dirtyFlags |= 8;
          dirtyFlags |= 32;
        } else {
          dirtyFlags |= 4;
          dirtyFlags |= 16;
        }
      }

      // Expanded gives GONE for the body; collapsed gives VISIBLE.
      bodyLayoutViewExpandedViewGoneViewVisible = expanded ? android.view.View.GONE : android.view.View.VISIBLE;
      // The opposite of the body value, so exactly one of the two layouts is visible after each
      // pass.
      footerLayoutViewExpandedViewVisibleViewGone = expanded ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 3) != 0) {
      this.bodyLayout.setVisibility(bodyLayoutViewExpandedViewGoneViewVisible);
      this.footerLayout.setVisibility(footerLayoutViewExpandedViewVisibleViewGone);
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
