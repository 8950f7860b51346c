/*
 * Turns code points and doubles into display strings; each call is independent.
 */
package com.weldetra.android.eve.util;

import java.text.DecimalFormat;

/**
 * Formats numbers and emoji code points for display.
 */
public class NumberDisplayUtil {
  public static String codePointToString(int codePoint) {
    return new String(Character.toChars(codePoint));
  }

  /** At most one decimal, none when it is 0: 5.0 gives "5", 5.25 gives "5.3". */
  public static String formatDecimal(double value) {
    // The pattern follows the default locale, so the decimal separator can be a comma, as in
    // "5,5".
    return new DecimalFormat("0.#").format(value);
  }
}
