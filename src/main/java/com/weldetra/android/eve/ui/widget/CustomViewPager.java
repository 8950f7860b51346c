package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * When false, the pager ignores both swipe interception and touch handling, but setCurrentItem
   * still changes pages.
   */
  public boolean scrollEnabled = true;

  @Override
  public boolean onInterceptTouchEvent(final MotionEvent event) {
    /* return false if we're not allowing the user to swipe to change pages
     * - this essentially makes it like a touch interceptor, which is what
     * we want. */
    if (!scrollEnabled) {
      // Returning false leaves touch events to the child pages.
      return false;
    }
    return super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(final MotionEvent event) {
    /* return false if we're not allowing the user to swipe to change pages
     * ends up ignoring touchevents entirely. */
    if (!scrollEnabled) {
      return false;
    }
    return super.onTouchEvent(event);
  }

  public void setScrollEnabled(final boolean state) {
    scrollEnabled = state;
  }
}
