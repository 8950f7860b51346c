/*
 * Formats a minute offset from the start of today as a 12-hour clock time in US style.
 */
package com.weldetra.android.eve.util;

import com.weldetra.android.trion.data.SimpleDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {
  static {
    new SimpleDateFormat("MMM d");
    new SimpleDateFormat("MM/dd");
  }

  public static String formatTimeOffset(long timeOffsetInMin) {
    // If getStartOfDayMillis is local midnight, 90 gives "01:30 AM" and 780 gives "01:00 PM"; an
    // offset past a day rolls into later days, but only the time is shown.
    long timeMillis = SimpleDate.now().getStartOfDayMillis() + timeOffsetInMin * 60 * 1000;
    SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timeMillis);
    return format.format(calendar.getTime());
  }
}
