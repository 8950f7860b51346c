/*
 * Converts sizes with the current display metrics, and reads bar heights from framework resources
 * and the theme; all results are in pixels.
 */
package com.weldetra.android.eve.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

/**
 * Converts between dp, sp and pixels, and reads the system bar sizes.
 */
public class PixelUtil {

  public static float dpToPixels(Context context, float dp) {
    // dp times density: 16 dp at density 2.75 gives 44.0 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics());
  }

  public static int dpToPx(Context context, float dp) {
    // Rounds to whole pixels: 1 dp at density 2.75 becomes 3.
    return Math.round(dpToPixels(context, dp));
  }

  public static float spToPx(Context context, float sp) {
    // Uses the scaled density, which includes the user's font size setting.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
        context.getResources().getDisplayMetrics());
  }

  public static int getStatusBarHeight(Context context) {
    int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    // An id of 0 means the resource was not found, and the height is then reported as 0.
    return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
  }

  public static int getToolbarHeight(Context context) {
    TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.actionBarSize});
    try {
      return a.getDimensionPixelSize(0, 0);
    } finally {
      a.recycle();
    }
  }

  /** Status bar and toolbar together. */
  public static int getTopBarHeight(Context context) {
    return getStatusBarHeight(context) + getToolbarHeight(context);
  }

  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }
}
