/*
 * Formats a SimpleDate for the watch by turning it into a Calendar and passing that Calendar's
 * Date to the shared month-day format.
 */
package com.weldetra.android.eve.wearlib;

import com.weldetra.android.trion.data.SimpleDate;

/**
 * Dates as the watch shows them.
 */
public class DateUtil {

  /**
   * The month and day, e.g. "Mar 3".
   */
  public static String formatDate(SimpleDate date) {
    return SimpleDate.MONTH_DAY_FORMAT.format(date.toCalendar().getTime());
  }
}
