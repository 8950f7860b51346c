/*
 * Holds typed references to the reminder settings layout's views: the toolbar, the reminder and
 * time rows with their switches, the repeat and extra sections, the dividers and a frame
 * container. It binds no variables and registers no observables, so its dirty flag only tracks
 * whether the first binding pass has run. All behaviour is left to the code that reads these
 * public fields.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.android.eve.R;

public class ActivityReminderSettingsBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes =
    null;
  /**
   * Every mapped view except the root is listed here with its index; the root, at index 0, is
   * found by tag and then has that tag cleared.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.settings_toolbar, 1);
    sViewsWithIds.put(R.id.reminder_row, 2);
    sViewsWithIds.put(R.id.reminder_switch, 3);
    sViewsWithIds.put(R.id.divider1, 4);
    sViewsWithIds.put(R.id.extra_layout, 5);
    sViewsWithIds.put(R.id.extra_label, 6);
    sViewsWithIds.put(R.id.divider4, 7);
    sViewsWithIds.put(R.id.repeat_layout, 8);
    sViewsWithIds.put(R.id.repeat_label, 9);
    sViewsWithIds.put(R.id.divider3, 10);
    sViewsWithIds.put(R.id.time_row, 11);
    sViewsWithIds.put(R.id.time_label, 12);
    sViewsWithIds.put(R.id.time_switch, 13);
    sViewsWithIds.put(R.id.divider2, 14);
    sViewsWithIds.put(R.id.frame_container, 15);
  }
  // views
  public final View divider1;
  public final RelativeLayout reminderRow;
  public final SwitchCompat reminderSwitch;
  public final View divider2;
  public final RelativeLayout timeRow;
  public final SwitchCompat timeSwitch;
  public final TextView timeLabel;
  public final View divider3;
  public final LinearLayout repeatLayout;
  public final TextView repeatLabel;
  public final FrameLayout frameContainer;
  public final View divider4;
  public final LinearLayout extraLayout;
  public final TextView extraLabel;
  // values
  private long dirtyFlags = -1;
  public final RelativeLayout rootLayout;
  public final Toolbar toolbar;

  public ActivityReminderSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // No observable slots are reserved, which matches the empty switch in onFieldChange.
    super(bindingComponent, root, 0);
    // 16 slots cover the root at index 0 plus the fifteen ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.divider1 = (View) bindings[4];
    this.reminderRow = (RelativeLayout) bindings[2];
    this.reminderSwitch = (SwitchCompat) bindings[3];
    this.divider2 = (View) bindings[14];
    this.timeRow = (RelativeLayout) bindings[11];
    this.timeSwitch = (SwitchCompat) bindings[13];
    this.timeLabel = (TextView) bindings[12];
    this.divider3 = (View) bindings[10];
    this.repeatLayout = (LinearLayout) bindings[8];
    this.repeatLabel = (TextView) bindings[9];
    this.frameContainer = (FrameLayout) bindings[15];
    this.divider4 = (View) bindings[7];
    this.extraLayout = (LinearLayout) bindings[5];
    this.extraLabel = (TextView) bindings[6];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar = (Toolbar) bindings[1];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this binding uses; hasPendingBindings stays true until
        // executeBindings clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so every field change is reported as unhandled.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clears the pending bits under the lock; there are no view expressions to apply, so this
      // pass only ends the pending state.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  public static ActivityReminderSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view whose tag is not this layout's tag is refused with a RuntimeException that names the
    // tag it found.
    if (!"layout/activity_reminder_settings_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityReminderSettingsBinding(bindingComponent, view);
  }
}
