/* Stand-in for React Native 0.64's PixelUtil: pixel and density-independent size conversions. */
package com.facebook.react.uimanager;

import android.content.res.Resources;

public class PixelUtil {
  public static float toDIPFromPixel(float value) {
    return value / Resources.getSystem().getDisplayMetrics().density;
  }
}
