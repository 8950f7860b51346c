/*
 * Records which numbered items were logged on the current day. One key holds the day and a string
 * set holds the numbers, so stale numbers are dropped when a new day starts.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;

import com.weldetra.android.auto.pref.BasePrefs;
import com.weldetra.android.trion.data.SimpleDate;

import java.util.HashSet;
import java.util.Set;

/**
 * This is for the components that should reset everyday
 */
public class DailyPrefs extends BasePrefs {

  public DailyPrefs(Context context) {
    super(context, "Daily");
  }

  public final SimpleDate getLogDate() {
    String logDate = getString("log date", "");
    return logDate.isEmpty() ? null : SimpleDate.parse(logDate);
  }

  /**
   * date must not be null, because toString is called on it.
   */
  public final void setLogDate(SimpleDate date) {
    putString("log date", date.toString());
  }

  /**
   * A stored date that is before SimpleDate.now() makes every number read as not logged, even if
   * the old set still contains it.
   */
  public boolean isNoLogged(int no) {
    SimpleDate date = getLogDate();
    return date != null && !date.isBefore(SimpleDate.now()) &&
        stringSetContains("log no", String.valueOf(no));
  }

  public void addLogNo(int no) {
    SimpleDate date = getLogDate();
    Set<String> logNo;
    // If the stored day is missing or past, the day is reset and the set starts empty. For
    // example, with yesterday's set {3}, calling addLogNo(5) stores today's date and the set {5};
    // isNoLogged(3) then returns false and isNoLogged(5) returns true.
    if (date == null || date.isBefore(SimpleDate.now())) {
      setLogDate(SimpleDate.now());
      logNo = new HashSet<>();
    } else {
      logNo = getStringSet("log no", new HashSet<>());
    }
    logNo.add(String.valueOf(no));

    putStringSet("log no", logNo);
  }
}
