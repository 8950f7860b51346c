/*
 * Keeps a ViewPager usable when its touch interception throws, by leaving that event to the
 * children.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores exceptions thrown while intercepting touch events.
 */
public class HackViewPager extends ViewPager {

  public HackViewPager(Context context) {
    super(context);
  }

  public HackViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    try {
      return super.onInterceptTouchEvent(event);
    } catch (Exception ignored) {
      // Returning false means the pager does not take over this event, so the child view keeps
      // receiving the gesture.
      return false;
    }
  }
}
