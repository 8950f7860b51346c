/*
 * Builds a loading overlay: a 50 dp ProgressBar centered in a FrameLayout that consumes every
 * touch, so views beneath it receive no taps while it covers them.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.weldetra.android.eve.util.PixelUtil;

public class LoadingView extends FrameLayout {

  public LoadingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ProgressBar bar = new ProgressBar(context);
    addView(bar);
    int size = (int) PixelUtil.dpToPx(getContext(), 50);
    // The layout params are set after addView and still take effect, centering the bar at 50 by 50
    // dp.
    bar.setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return true;
  }
}
