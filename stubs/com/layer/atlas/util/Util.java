/* Stand-in for Layer Atlas's Util (not served): time labels and image scaling. */
package com.layer.atlas.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.util.Date;

public class Util {
  /** Today's times show the time only; older ones the date. */
  public static String formatTime(Context context, Date date, DateFormat timeFormat, DateFormat dateFormat) {
    return DateUtils.isToday(date.getTime()) ? timeFormat.format(date) : dateFormat.format(date);
  }

  /** The largest size of the given aspect that fits inside maxWidth x maxHeight. */
  public static int[] scaleDownInside(int width, int height, int maxWidth, int maxHeight) {
    double scale = Math.min(1.0, Math.min((double) maxWidth / width, (double) maxHeight / height));
    return new int[] {(int) Math.round(width * scale), (int) Math.round(height * scale)};
  }
}
