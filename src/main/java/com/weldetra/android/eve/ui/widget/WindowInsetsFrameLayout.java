/*
 * Stores system window insets when they arrive, consumes them, and hands the same insets to each
 * visible child during measurement. Below API 20 they arrive as a Rect through fitSystemWindows;
 * from API 20 they arrive as WindowInsets. Both kinds are held in the untyped insets field, and
 * only a changed value requests a new layout.
 */
package com.weldetra.android.eve.ui.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.util.ObjectsCompat;

public class WindowInsetsFrameLayout extends FrameLayout {
  /**
   * Holds either a Rect or a WindowInsets, depending on which callback last set it.
   */
  public Object insets;

  public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean fitSystemWindows(Rect insets) {
    // Unchanged insets skip the relayout; an existing Rect is reused by copying the new values
    // into it.
    if (!ObjectsCompat.equals(this.insets, insets)) {
      if (this.insets == null) {
        this.insets = new Rect(insets);
      } else {
        ((Rect) this.insets).set(insets);
      }
      requestLayout();
    }
    return true;
  }

  @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
  @Override public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
    if (!ObjectsCompat.equals(this.insets, windowInsets)) {
      insets = windowInsets;
      requestLayout();
    }
    return windowInsets.consumeSystemWindowInsets();
  }

  @SuppressLint("DrawAllocation") @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (insets != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
        // Dispatch WindowInsets for each child
        WindowInsets windowInsets = (WindowInsets) insets;
        for (int i = 0, count = getChildCount(); i < count; i++) {
          View child = getChildAt(i);
          if (child.getVisibility() != GONE) {
            child.dispatchApplyWindowInsets(windowInsets);
          }
        }
      } else {
        // A copy is passed so the stored Rect stays unchanged whatever the superclass does with
        // its argument.
        super.fitSystemWindows(new Rect((Rect) insets));
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
