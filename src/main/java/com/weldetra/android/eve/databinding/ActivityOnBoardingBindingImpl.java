/*
 * Concrete onboarding binding with no variables of its own; it contains the included reminder tip
 * binding. mapBindings fills 16 slots, using sIncludes to bind the layout included inside slot 1
 * into slot 2 and sViewsWithIds for slots 3 to 15. The constructor registers that child with
 * setContainedBinding. invalidateAll, hasPendingBindings and executeBindings each forward to the
 * child, and a change reported for the child sets dirty bit 1.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;

public class ActivityOnBoardingBindingImpl extends ActivityOnBoardingBinding {
  /**
   * 16 is the slot count; includes are recorded against the slot of the view that contains them.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The include sits inside the view in slot 1 (introLayout); its binding is stored in slot 2
    // and built from layout_reminder_tip_down.
    sIncludes.setIncludes(1, new String[] {"layout_reminder_tip_down"}, new int[] {2}, new int[] {R.layout.layout_reminder_tip_down});
    sViewsWithIds.put(R.id.cycle_view, 3);
    sViewsWithIds.put(2131298144, 4);
    sViewsWithIds.put(2131297539, 5);
    sViewsWithIds.put(R.id.page_two_layout, 6);
    sViewsWithIds.put(R.id.page_two_text, 7);
    sViewsWithIds.put(R.id.back_button, 8);
    sViewsWithIds.put(R.id.content_layout, 9);
    sViewsWithIds.put(R.id.skip_text, 10);
    sViewsWithIds.put(R.id.next_button, 11);
    sViewsWithIds.put(R.id.scroll_container, 12);
    sViewsWithIds.put(R.id.page_three_layout, 13);
    sViewsWithIds.put(R.id.page_three_text, 14);
    sViewsWithIds.put(R.id.start_button, 15);
  }

  // views
  public final RelativeLayout rootLayout;

  public ActivityOnBoardingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public ActivityOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves local field 0 for the included binding, which onFieldChange
    // matches as case 0.
    super(bindingComponent, root, 1,
        (android.widget.RelativeLayout) bindings[9],
        (android.widget.RelativeLayout) bindings[1],
        (android.widget.Button) bindings[11],
        (android.widget.TextView) bindings[10],
        (com.weldetra.android.eve.ui.widget.CycleView) bindings[3],
        (android.widget.RelativeLayout) bindings[6],
        (android.widget.Button) bindings[8],
        (android.widget.TextView) bindings[7],
        (android.widget.RelativeLayout) bindings[13],
        (android.widget.Button) bindings[15],
        (android.widget.TextView) bindings[14],
        (android.widget.TextView) bindings[5],
        (android.view.View) bindings[12],
        (LayoutReminderTipDownBinding) bindings[2],
        (androidx.appcompat.widget.Toolbar) bindings[4]
        );
    // introLayout is found by slot rather than by id, so its layout tag is cleared here.
    this.introLayout.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this binding the child's container, so a rebind requested by the child is routed
    // through this binding.
    setContainedBinding(reminderTipDown);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 marks a full invalidation; bit 1 is reserved for changes reported by the child.
      dirtyFlags = 4;
    }
    // The child is invalidated as well; otherwise its views would keep old values after a full
    // invalidate of this binding.
    reminderTipDown.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending for this binding, even when its own flags are 0.
    if (reminderTipDown.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeReminderTipDown((LayoutReminderTipDownBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a change of the whole included binding, is handled: it sets bit 1 and returns
   * true. Any other id returns false.
   */
  public final boolean onChangeReminderTipDown(LayoutReminderTipDownBinding ReminderTipDown, int fieldId) {
    // field id 0 means the whole included binding changed
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 1;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Runs the child's bindings within this pass, since the child holds the only views this
    // binding updates.
    ViewDataBinding.executeBindingsOn(reminderTipDown);
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
