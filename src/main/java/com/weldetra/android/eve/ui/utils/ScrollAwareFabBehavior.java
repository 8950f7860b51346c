/*
 * Hides a floating action button while content scrolls down and shows it again when content
 * scrolls back up. The behavior joins a nested scroll whenever the axes are exactly vertical. On
 * each onNestedScroll it checks the vertical pixels consumed, after the default handling has run.
 */
package com.weldetra.android.eve.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFabBehavior extends FloatingActionButton.Behavior {

  /**
   * CoordinatorLayout uses this Context and AttributeSet signature to create a behavior named in
   * XML; both arguments are ignored.
   */
  public ScrollAwareFabBehavior(Context context, AttributeSet attrs) {}

  @Override public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
      FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
    // Axes equal to exactly vertical are always accepted; any other value, including vertical
    // combined with horizontal, is left to the superclass.
    return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL)
        || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target,
            nestedScrollAxes);
  }

  @Override public void onNestedScroll(CoordinatorLayout coordinatorLayout,
      FloatingActionButton child, View target, int dxConsumed, int dyConsumed,
      int dxUnconsumed, int dyUnconsumed) {
    super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
        dyUnconsumed);
    // Positive dyConsumed hides a shown button, negative dyConsumed shows a hidden one, and zero
    // changes nothing.
    if (child.isShown() && dyConsumed > 0) {
      child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
        @Override public void onHidden(FloatingActionButton fab) {
          // Keep the button INVISIBLE rather than GONE so it still receives nested scroll events.
          fab.setVisibility(View.INVISIBLE);
        }
      });
    } else if (!child.isShown() && dyConsumed < 0) {
      child.show();
    }
  }
}
