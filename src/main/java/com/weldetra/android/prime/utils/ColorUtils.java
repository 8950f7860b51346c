/*
 * Darkens a colour by scaling each RGB channel to 80 percent and truncating, so 200 becomes 160.
 * Color.rgb makes the result fully opaque.
 */
package com.weldetra.android.prime.utils;

import android.graphics.Color;

public class ColorUtils {
    public static int darken(int color) {
        return android.graphics.Color.rgb(
                (int) (Color.red(color) * 0.8f),
                (int) (Color.green(color) * 0.8f),
                (int) (Color.blue(color) * 0.8f));
    }
}
