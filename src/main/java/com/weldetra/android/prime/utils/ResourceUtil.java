package com.weldetra.android.prime.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Resource utility methods
 */
public class ResourceUtil {

  public static final char[] unitSuffixes = new char[]{'k', 'm', 'g', 't', 'p', 'e'};
  public final Resources resources;

  /**
   * Create {@link ResourceUtil} with context
   *
   * @param context any UI context
   */
  public ResourceUtil(Context context) {
    this.resources = context.getResources();
  }

  /**
   * Format {@code count} as a short string
   *
   * @param count can be very big
   * @return string with a unit suffix like 'k', 'm'
   */
  public static String formatCount(long count) {
    // Values below 1000, negatives included, are returned as plain digits.
    if (count < 1000) return String.valueOf(count);
    String originalString = String.valueOf(count);
    // Each group of three digits beyond the first raises the suffix: 1234 uses 'k' and 1234567
    // uses 'm'.
    int unit = (originalString.length() - 1) / 3;
    int digits = (originalString.length() - 1) % 3 + 1;
    char[] resultStringBuilder = new char[4];
    for (int i = 0; i < digits; i++) resultStringBuilder[i] = originalString.charAt(i);
    int curLen = digits;
    // Only a single leading digit gets one decimal, and only when that decimal is not zero: 1234
    // gives "1.2k", 1034 gives "1k", 12345 gives "12k".
    if (digits == 1 && originalString.charAt(1) != '0') {
      resultStringBuilder[curLen++] = '.';
      resultStringBuilder[curLen++] = originalString.charAt(1);
    }
    resultStringBuilder[curLen++] = unitSuffixes[unit - 1];
    return new String(resultStringBuilder, 0, curLen);
  }

  /**
   * Convert dp to px
   *
   * @param dp in dp
   * @return int in pixel
   */
  public int dpToPx(int dp) {
    // The pixel value is cut down to a whole number, not rounded.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
      resources.getDisplayMetrics());
  }
}
