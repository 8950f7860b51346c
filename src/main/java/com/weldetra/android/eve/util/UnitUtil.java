/*
 * Converts stored centimetres and kilograms to display strings. Imperial units are chosen from the
 * first locale's country each time a value is formatted.
 */
package com.weldetra.android.eve.util;

import android.content.Context;

import java.util.Locale;

/**
 * Heights (kept in cm) and weights (kept in kg) shown in the units of the user's country: feet
 * and inches, and pounds, in the US; cm and kg elsewhere.
 */
public class UnitUtil {
  public static final float CM_PER_INCH = 2.54f;
  public static final float LB_PER_KG = 2.2046f;

  public static float inchesToCm(float inches) {
    return inches * CM_PER_INCH;
  }

  public static float cmToInches(float cm) {
    return cm / CM_PER_INCH;
  }

  static boolean imperial(Context context) {
    Locale locale = context.getResources().getConfiguration().getLocales().get(0);
    // Only a country of exactly "US" switches units; a locale with no country uses metric.
    return "US".equals(locale.getCountry());
  }

  public static String formatHeight(Context context, float cm) {
    if (imperial(context)) {
      // Rounding to whole inches before splitting means 182.9 cm gives 72 in, shown as 6' 0"
      // rather than 5' 12".
      int inches = Math.round(cmToInches(cm));
      return (inches / 12) + "' " + (inches % 12) + "\"";
    }
    return Math.round(cm) + " cm";
  }

  public static String formatWeight(Context context, float kg) {
    if (imperial(context)) {
      // 60 kg gives 132.276, shown as "132 lb".
      return Math.round(kg * LB_PER_KG) + " lb";
    }
    return NumberDisplayUtil.formatDecimal(kg) + " kg";
  }
}
