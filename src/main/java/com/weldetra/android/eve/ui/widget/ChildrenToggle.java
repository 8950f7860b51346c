package com.weldetra.android.eve.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import com.weldetra.android.prime.utils.ThreadUtil;
import com.weldetra.android.trion.base.InputViewController.OnValueChangeListener;
import com.google.common.base.Preconditions;

/**
 * Makes the children of a view group act as a single-choice toggle.
 */
public class ChildrenToggle {

  public final ViewGroup group;

  /**
   * Captured once in the constructor. Children added to the group later are neither clickable nor
   * selectable.
   */
  public final int childCount;
  public int selectedIndex = -1;

  public OnValueChangeListener listener;

  /**
   * Sets a click listener on every child of the given group and selects the first child.
   * Clicks are reported to the {@link OnValueChangeListener}.
   * This should be called on main thread.
   *
   * @param viewGroup the group whose children are toggled.
   */
  public ChildrenToggle(ViewGroup viewGroup) {
    group = Preconditions.checkNotNull(viewGroup);
    childCount = viewGroup.getChildCount();
    for (int i = 0; i < childCount; i++) {
      // The loop variable is copied into a final local so each click listener captures its own
      // index.
      final int index = i;
      Preconditions.checkNotNull(viewGroup.getChildAt(i)).setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View v) {
            select(index);
            if (listener != null) {
              // Clicks always report true, even when the child that was already selected is
              // clicked again.
              listener.onValueChanged(true);
            }
          }
        });
    }

    // Throws if the group has no children, because index 0 then fails the argument check.
    select(0);
  }

  public static ChildrenToggle create(ViewGroup viewGroup) {
    return new ChildrenToggle(viewGroup);
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public void setListener(OnValueChangeListener listener) {
    this.listener = listener;
  }

  /**
   * Selects the child view.
   * this method should only be called on main thread.
   */
  public void select(int childIndex) {
    // Throws IllegalStateException when called off the main thread, including from the
    // constructor.
    Preconditions.checkState(ThreadUtil.isMainThread());

    Preconditions.checkArgument(
        (childIndex < childCount) && (childIndex >= 0));
    this.selectedIndex = childIndex;

    for (int i = 0; i < childCount; i++) {
      Preconditions.checkNotNull(group.getChildAt(i))
        .setSelected(selectedIndex == i);
    }

  }
}
