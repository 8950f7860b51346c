/*
 * Wraps a Joda LocalDate as a calendar date. Its arithmetic methods return new instances rather
 * than changing the field. Comparison, equality and hashing delegate to the wrapped date. toString
 * and parse share the yyyy/MM/dd pattern, which also carries the date through a Parcel as a
 * string. The Calendar, epoch-second and week-start conversions go through toCalendar, which
 * shifts the current moment by a day count and so keeps the current time of day and default time
 * zone.
 */
package com.weldetra.android.trion.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.weldetra.android.trion.R;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * A whole calendar date: year, month, day of month. No time zone information.
 */
public class SimpleDate implements Comparable<SimpleDate>, Parcelable {

  /**
   * Parsed once at class load; daysSinceStart counts from here, so 2013/01/02 gives 1.
   */
  public static final SimpleDate START_DATE = parse("2013/01/01");
  public static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MMM d");
  public static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("d");

  public LocalDate date;

  public SimpleDate(LocalDate localDate) {
    date = Preconditions.checkNotNull(localDate);
  }

  public SimpleDate(int year, int month, int day) {
    // Month is one-based here, and an impossible date such as April 31 makes LocalDate throw.
    date = new LocalDate(year, month, day);
  }

  public static SimpleDate now() {
    return fromCalendar(new GregorianCalendar());
  }

  public static SimpleDate fromCalendar(Calendar calendar) {
    int year = calendar.get(Calendar.YEAR);
    // Calendar months are zero-based, so January 0 becomes 1.
    int month = calendar.get(Calendar.MONTH) + 1;
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    return new SimpleDate(year, month, day);
  }

  public static SimpleDate fromEpochSeconds(long seconds) {
    // Seconds become milliseconds, read in the default time zone, so an instant near midnight UTC
    // can fall on another calendar day.
    LocalDate date = new LocalDate(seconds * 1000);
    return new SimpleDate(date);
  }

  public static SimpleDate fromUnixSeconds(long epochSecond) {
    return fromEpochSeconds(epochSecond);
  }

  public static String formatRange(SimpleDate from, SimpleDate to) {
    Calendar fromCalendar = from.toCalendar();
    Calendar toCalendar = to.toCalendar();
    Date fromDate = fromCalendar.getTime();
    Date toDate = toCalendar.getTime();
    // Example, in an English locale: Mar 3 to Mar 9 gives "Mar 3 - 9", while Mar 30 to Apr 2 gives
    // "Mar 30 - Apr 2".
    SimpleDateFormat dayFormat =
        fromCalendar.get(Calendar.MONTH) == toCalendar.get(Calendar.MONTH) ? DAY_FORMAT : MONTH_DAY_FORMAT;
    return String.format(Locale.US, "%s - %s", MONTH_DAY_FORMAT.format(fromDate),
        dayFormat.format(toDate));
  }

  public static SimpleDate parse(String text) {
    if (TextUtils.isEmpty(text)) {
      // Null or empty text gives null; other text not matching yyyy/MM/dd makes LocalDate.parse
      // throw.
      return null;
    }
    DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy/MM/dd");
    formatter.withLocale(Locale.US);
    LocalDate date = LocalDate.parse(text, formatter);
    return new SimpleDate(date);
  }

  public int getYear() {
    return date.getYear();
  }

  public int yearsSince(SimpleDate startDate) {
    // Counts whole years: from 2013/01/01, 2013/06/01 gives 0 and 2014/01/01 gives 1; negative
    // when startDate is later.
    return Years.yearsBetween(startDate.date, date).getYears();
  }

  public boolean isAfter(SimpleDate other) {
    return date.isAfter(other.date);
  }

  public SimpleDate plusDays(int daysToAdd) {
    LocalDate result = date.plusDays(daysToAdd);
    return new SimpleDate(result);
  }

  public boolean isBefore(SimpleDate other) {
    return date.isBefore(other.date);
  }

  public SimpleDate plusYears(int yearsToAdd) {
    LocalDate plus = date.plusYears(yearsToAdd);
    return new SimpleDate(plus);
  }

  public boolean isAfterToday() {
    return isAfter(now());
  }

  public long getEpochSeconds() {
    // Built from the toCalendar moment, so the result includes the current time of day;
    // getStartOfDaySeconds gives midnight instead.
    return toCalendar().getTimeInMillis() / 1000;
  }

  @Override public int compareTo(SimpleDate another) {
    return date.compareTo(another.date);
  }

  public SimpleDate minusDays(int days) {
    LocalDate result = date.minusDays(days);
    return new SimpleDate(result);
  }

  @Override public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof SimpleDate)) return false;
    SimpleDate that = (SimpleDate) obj;
    return Objects.equal(date, that.date);
  }

  public GregorianCalendar toCalendar() {
    GregorianCalendar calendar = new GregorianCalendar();
    // Days from today to this date are added to a calendar set to now; for tomorrow, days is 1 and
    // the calendar holds this time tomorrow.
    int days = Days.daysBetween(new LocalDate(), date).getDays();
    calendar.add(Calendar.DAY_OF_MONTH, days);
    return calendar;
  }

  public SimpleDate minusMonths(int months) {
    LocalDate result = date.minusMonths(months);
    return new SimpleDate(result);
  }

  public int daysSince(SimpleDate startDate) {
    Preconditions.checkNotNull(startDate);
    // Example: 2013/03/01 since 2013/01/01 gives 59.
    return Days.daysBetween(startDate.date, date).getDays();
  }

  @Override public int hashCode() {
    return Objects.hashCode(date);
  }

  public int getDayOfMonth() {
    return date.getDayOfMonth();
  }

  public SimpleDate startOfWeek() {
    GregorianCalendar calendar = toCalendar();
    // Moves within the same week to the locale's first day of the week, then drops the time of
    // day.
    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
    return SimpleDate.fromCalendar(calendar);
  }

  public int daysSinceStart() {
    return daysSince(START_DATE);
  }

  public SimpleDate nextDay() {
    return plusDays(1);
  }

  public String formatPattern(String pattern) {
    return date.toString(pattern);
  }

  public LocalDate getDate() {
    return date;
  }

  public String formatDefault(Context context) {
    String pattern = context.getString(R.string.trion_b);
    return format(context, pattern);
  }

  public int getZeroBasedMonth() {
    return getMonth() - 1;
  }

  public String format(Context context, String pattern) {
    // the context is not used
    return date.toString(pattern);
  }

  @Override public String toString() {
    return date.toString("yyyy/MM/dd");
  }

  public int getMonth() {
    // DateTimeConstants.JANUARY == 1
    return date.getMonthOfYear();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Only the yyyy/MM/dd text is written, and CREATOR reads it back with parse, so both sides
    // depend on that pattern.
    dest.writeString(toString());
  }

  public static final Creator<SimpleDate> CREATOR = new Creator<SimpleDate>() {
    @Override public SimpleDate createFromParcel(Parcel parcel) {
      return parse(parcel.readString());
    }

    @Override public SimpleDate[] newArray(int size) {
      return new SimpleDate[size];
    }
  };

  /**
   * Important! This takes local time zone into account.
   *
   * @return long of seconds since epoc
   */
  public long getStartOfDayUnixTime() {
    // Midnight of this date in the default zone, in seconds; same value as getStartOfDaySeconds.
    return getDate().toDateTimeAtStartOfDay().getMillis() / 1000;
  }

  /**
   * Important! This takes local time zone into account.
   *
   * @return long of millis since epoc
   */
  public long getStartOfDayMillis() {
    return getDate().toDateTimeAtStartOfDay().getMillis();
  }

  /**
   * Important! This takes local time zone into account.
   *
   * @return long of seconds since epoc
   */
  public long getStartOfDaySeconds() {
    return getStartOfDayMillis() / 1000L;
  }
}
