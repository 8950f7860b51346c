/*
 * Builds an overlay that shows a tooltip bubble with up and down triangle images and consumes
 * every touch that reaches it. setTipContent sets the bubble's text. The public targetView,
 * dismissMode and listener decide what a finished touch does in onTouchEvent. In TouchTarget mode,
 * a release inside the target's on-screen bounds calls the listener, while a release elsewhere
 * fades the target in and may show toastText. In TouchAnywhere mode, any release calls the
 * listener.
 */
package com.weldetra.android.eve.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils;
import com.weldetra.android.eve.util.PixelUtil;

/**
 * A view used to show the home tooltip.
 */
public class HomeTooltipLayout extends FrameLayout {

  public ImageView triangleUp, triangleDown;
  public TextView tipText;
  public TargetViewClickListener clickListener;
  /**
   * targetView has no setter here and is read directly in onTouchEvent. In TouchTarget mode,
   * touches do nothing while it is null.
   */
  public View targetView;
  /**
   * dismissMode must be non-null before the first touch arrives, because switching on a null enum
   * throws a NullPointerException.
   */
  public DismissMode dismissMode;
  /**
   * An empty string means an outside tap shows no toast.
   */
  public String toastText = "";

  public HomeTooltipLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  /**
   * All three children are created in code and added in order, so tipText is drawn above both
   * triangles.
   */
  public final void initViews(Context context) {
    triangleUp = new ImageView(context);
    triangleUp.setImageResource(R.drawable.purple_triangle);
    LayoutParams layoutParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    triangleUp.setLayoutParams(layoutParams);

    triangleDown = new ImageView(context);
    triangleDown.setImageResource(R.drawable.purple_triangle_down);
    layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    triangleDown.setLayoutParams(layoutParams);

    tipText = new TextView(context);
    tipText.setGravity(Gravity.CENTER_HORIZONTAL);
    tipText.setBackgroundResource(R.drawable.purple_rounded_rectangle);
    layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // The 16 dp margins on each side make the bubble span the full width minus 32 dp.
    layoutParams.leftMargin = DisplayUtils.dpToPx(16);
    layoutParams.rightMargin = DisplayUtils.dpToPx(16);
    tipText.setLayoutParams(layoutParams);
    tipText.setTextColor(ContextCompat.getColor(context, R.color.white));
    tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    int padding = DisplayUtils.dpToPx(16);
    tipText.setPadding(padding, padding, padding, padding);

    addView(triangleUp);
    addView(triangleDown);
    addView(tipText);
  }

  public void setListener(TargetViewClickListener listener) {
    clickListener = listener;
  }

  public void setTipContent(String tip) {
    tipText.setText(tip);
  }

  public void setTipContent(int textId) {
    tipText.setText(textId);
  }

  public void setToastText(String toastText) {
    this.toastText = toastText;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (dismissMode) {
      case TouchTarget:

        if (targetView != null) {
          int[] targetViewLocation = new int[2];
          targetView.getLocationOnScreen(targetViewLocation);

          final int targetViewWidth = targetView.getWidth();
          final int targetViewHeight = targetView.getHeight();

          // The event's coordinates are relative to this view, while the target's location is on
          // screen. Shifting by the status bar height treats this layout's top as lying just below
          // the status bar. For example, a target at screen y 300 with height 100 and a 24 px
          // status bar gives a hit band of y 276 to 376.
          if (event.getY() >= targetViewLocation[1] - PixelUtil.getStatusBarHeight(getContext()) &&
              event.getY() <= targetViewLocation[1] + targetViewHeight - PixelUtil.getStatusBarHeight(getContext()) &&
              event.getX() >= targetViewLocation[0] &&
              event.getX() <= targetViewLocation[0] + targetViewWidth) {
            // On touch on the target view
            if (event.getAction() == MotionEvent.ACTION_UP) {
              // Only the release calls the listener; down and move events inside the target are
              // consumed with no effect.
              if (clickListener != null) clickListener.onClick(targetView);
            }
          } else {
            // On touch outside
            if (event.getAction() == MotionEvent.ACTION_UP) {
              // The target fades from transparent to opaque over 200 ms as a cue to tap it.
              ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "alpha", 0.f, 1.f);
              animator.setDuration(200);
              animator.start();

              if (!TextUtils.isEmpty(toastText)) {
                Toast.makeText(getContext(), toastText, Toast.LENGTH_SHORT).show();
              }
            }
          }
        }
        break;
      case TouchAnywhere:
        // On touch anywhere
        if (event.getAction() == MotionEvent.ACTION_UP) {
          // targetView is not checked here, so the listener may receive null in this mode.
          if (clickListener != null) clickListener.onClick(targetView);
        }
      // TouchAnywhere falls through into default, which only breaks.
      default:
        break;
    }

    // Returning true consumes every event, including when dismissMode does nothing with it.
    return true;
  }

  public enum Position {
    Above, Below,
  }

  public enum DismissMode {
    TouchTarget, TouchAnywhere
  }

  public interface TargetViewClickListener {
    void onClick(View targetView);
  }
}
