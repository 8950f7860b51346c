/*
 * Converts a dp count to pixels through the resources' display metrics; for example, 16 dp at
 * density 2.0 gives 32.0 pixels.
 */
package com.weldetra.android.swerve.util;

import android.content.res.Resources;
import android.util.TypedValue;

public class PixelUtils {

    public static float dpToPixels(int dp, Resources resources) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
