/*
 * Turns a Unicode code point into a String; a code point above 0xFFFF yields a two-char surrogate
 * pair.
 */
package com.weldetra.android.eve.ui.utils;

/**
 * Emoji text from Unicode code points.
 */
public class EmojiUtil {

  public static String codePointToString(int codePoint) {
    return new String(Character.toChars(codePoint));
  }

  public static String fromCodePoint(int codePoint) {
    return codePointToString(codePoint);
  }
}
