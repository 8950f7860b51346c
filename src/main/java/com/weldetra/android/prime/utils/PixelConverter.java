/*
 * Creates a fresh ResourceUtil for every call and returns its dpToPx result unchanged.
 */
package com.weldetra.android.prime.utils;

import android.content.Context;

/**
 * Converts dp to whole pixels for the given context's display.
 */
public class PixelConverter {

  public static int dpToPx(Context context, int dp) {
    return new ResourceUtil(context).dpToPx(dp);
  }
}
