/*
 * Formats times for display: the current time in whole seconds, relative spans through DateUtils,
 * and either a time of day for today or a date for other days.
 */
package com.weldetra.android.prime.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtil {

  static {
    new SimpleDateFormat("hh:mm a");
  }

  /**
   * Current timestamp
   *
   * @return timestamp in seconds
   */
  public static long currentTimeSeconds() {
    // Integer division drops the milliseconds, so 1500 ms gives 1.
    return System.currentTimeMillis() / 1000;
  }

  /**
   * Minimum resolution 0 lets the span go down to seconds; FORMAT_ABBREV_ALL shortens month and
   * weekday names.
   */
  public static CharSequence getRelativeTime(long timeInSecond) {
    return DateUtils.getRelativeTimeSpanString(timeInSecond,
      System.currentTimeMillis(),
      0, DateUtils.FORMAT_ABBREV_ALL);
  }

  public static CharSequence getRelativeTimeShort(long timeInSecond) {
    return DateUtils.getRelativeTimeSpanString(timeInSecond,
      System.currentTimeMillis(),
      0, DateUtils.FORMAT_NO_YEAR);
  }

  /**
   * Today shows the clock time, other days a numeric date, both in the device's locale format.
   */
  public static String formatDateOrTime(Context context, long dateTime) {

    String result;

    if (DateUtils.isToday(dateTime)) {
      result = DateUtils.formatDateTime(context,
        dateTime,
        DateUtils.FORMAT_SHOW_TIME);
    } else {
      result = DateUtils.formatDateTime(context, dateTime,
        DateUtils.FORMAT_NUMERIC_DATE);
    }

    return result;
  }

  public static String formatDateOrTimestamp(Context context, long timestamp) {
    String result;

    if (DateUtils.isToday(timestamp)) {
      result = DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_TIME);
    } else {
      // Other days get two-digit day and month, four-digit year and a 12-hour time with AM/PM from
      // an English calendar.
      Calendar cal = Calendar.getInstance(Locale.ENGLISH);
      cal.setTimeInMillis(timestamp);
      result = DateFormat.format("dd-MM-yyyy hh:mm a", cal).toString();
    }

    return result;
  }
}
