package com.weldetra.android.prima.utils

import android.content.res.Resources
import android.util.TypedValue

object PixelUtils {

  /**
   * This method converts dp unit to equivalent pixels, depending on
   * device density.
   *
   * @param dp      A value in dp (density independent pixels) unit.
   * Which we need to convert into pixels
   *
   * @return A float value to represent px equivalent to dp depending on
   * device density
   */
  fun dpToPx(dp: Int, resources: Resources): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
  }
}
