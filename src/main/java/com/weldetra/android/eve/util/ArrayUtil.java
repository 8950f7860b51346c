/*
 * Builds an int array of consecutive values inclusive of both bounds: range(2, 5) gives [2, 3, 4,
 * 5], equal bounds give one element, and to below from throws IllegalArgumentException.
 */
package com.weldetra.android.eve.util;

import com.google.common.base.Preconditions;

public class ArrayUtil {

  public static int[] range(int from, int to) {
    Preconditions.checkArgument(to >= from);

    int size = to - from;
    int[] range = new int[size + 1];
    for (int i = 0; i <= size; i++) {
      range[i] = from + i;
    }

    return range;
  }
}
