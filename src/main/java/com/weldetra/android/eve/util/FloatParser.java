/*
 * Parses a number in the default locale's format, returning 0 for null, empty or unparseable text;
 * a leading number is accepted, so "12abc" gives 12.
 */
package com.weldetra.android.eve.util;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.text.ParseException;

public class FloatParser {

  public static float parseFloatOrZero(String content) {
    if (TextUtils.isEmpty(content)) {
      return 0;
    }

    NumberFormat nf = NumberFormat.getNumberInstance();
    try {
      return nf.parse(content).floatValue();
    } catch (ParseException e) {
      return 0;
    }
  }
}
