/*
 * Two dp-to-pixel helpers that multiply by the display density and round; for example, 3 dp at
 * density 1.5 is 4.5, which rounds to 5.
 */
package com.weldetra.android.eve.ui.htextview.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels, rounded to the nearest pixel.
 */
public class DisplayUtils {
  public static int dpToPx(int dp) {
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }

  public static int dpToPx(Context context, float dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }
}
