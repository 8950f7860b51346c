/*
 * Handles the drag itself. onInterceptTouchEvent records where the finger went down and takes over
 * a downward move once it passes the touch slop. onTouchEvent then moves the card with the finger,
 * and on release it hides the card, slides it back, or treats the gesture as a click. Both methods
 * share downY, which uses raw screen coordinates, so the offset stays correct while the card
 * itself moves.
 */
package com.weldetra.android.eve.ui.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;

/**
 * A card at the bottom of the chart that slides up into view ({@link #show}) and down out of it
 * ({@link #hide}). Dragging it down past a third of its height slides it away and tells the
 * {@link OnSlideDownListener}; a drag that starts in the set scroll view counts only once that
 * view is scrolled to its top.
 */
public class BottomCard extends FrameLayout {
  public interface OnSlideDownListener {
    void onSlideDown();
  }

  /**
   * In milliseconds, the unit ViewPropertyAnimator takes.
   */
  private static final long DEFAULT_DURATION = 500;

  private OnSlideDownListener onSlideDownListener;
  private NestedScrollView nestedScrollView;
  private final int touchSlop;
  private float downY;

  public BottomCard(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setOnSlideDownListener(OnSlideDownListener listener) {
    onSlideDownListener = listener;
  }

  public void setNestedScrollView(NestedScrollView scrollView) {
    nestedScrollView = scrollView;
  }

  public void show() {
    show(DEFAULT_DURATION);
  }

  public void show(long duration) {
    animate().translationY(0).setDuration(duration).start();
  }

  public void hide() {
    // Translating by the full height moves the card just below its laid-out position; before
    // layout the height is zero and nothing moves.
    animate().translationY(getHeight()).setDuration(DEFAULT_DURATION).start();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = event.getRawY();
      // Leaving the down event to the children keeps their taps working; only a later move can
      // take over the gesture.
      return false;
    }
    return event.getActionMasked() == MotionEvent.ACTION_MOVE
        && event.getRawY() - downY > touchSlop
        && (nestedScrollView == null || !nestedScrollView.canScrollVertically(-1));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getRawY();
        return true;
      case MotionEvent.ACTION_MOVE:
        // Clamped at zero so that dragging up never lifts the card above its resting place.
        setTranslationY(Math.max(0, event.getRawY() - downY));
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Example: a height of 300 gives a threshold of 100; released at 120 the card hides, at 60
        // it slides back, and at 0 it counts as a click.
        if (getTranslationY() > getHeight() / 3f) {
          hide();
          if (onSlideDownListener != null) {
            onSlideDownListener.onSlideDown();
          }
        } else if (getTranslationY() > 0) {
          show();
        } else {
          performClick();
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }
}
