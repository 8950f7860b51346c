/*
 * Extends Cycle with its stored Period record, an ovulation date and a color for each day status.
 * findCycleForDate picks one cycle from an ordered list. The period methods prefer the Period
 * record and fall back to the inherited dates only when it is null. toDataMap copies the dates
 * into a Wear DataMap under short keys.
 */
package com.weldetra.android.eve.model;

import android.text.TextUtils;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.android.gms.wearable.DataMap;

import java.util.List;

public class CycleInfo extends Cycle {

  /**
   * When null, isDateInPeriod returns false and getPeriodLength uses periodBegin and periodEnd
   * instead.
   */
  public Period period;

  /** The predicted ovulation day, always set by the engine: a day of the cycle. */
  public SimpleDate ovulationDate;

  /**
   * Each status carries the color resource used to draw it.
   */
  public enum CycleStatus {
    PERIOD(R.color.gem_bg_period),
    FERTILE(R.color.gem_bg_period_ovulation),
    NORMAL(R.color.gem_bg_period_normal);

    public int colorRes;

    private CycleStatus(int colorRes) {
      this.colorRes = colorRes;
    }
  }

  /**
   * With cycles in ascending period-begin order, returns the first cycle whose period begins on or
   * before date while the next one's begins after it. If none fits, including a date before the
   * first cycle, the last cycle is returned. An empty list gives null and a one-item list gives
   * that item.
   */
  public static CycleInfo findCycleForDate(List<CycleInfo> cycles, SimpleDate date) {
    if (cycles.size() == 0) {
      return null;
    }

    for (int i = 0; i < cycles.size(); i++) {
      CycleInfo c1 = cycles.get(i);
      boolean hasNext = i < cycles.size() - 1;
      if (!hasNext) {
        return c1;
      }

      CycleInfo c2 = cycles.get(i + 1);
      if (!date.isBefore(c1.getPeriodBegin()) && date.isBefore(c2.getPeriodBegin())) {
        return c1;
      }
    }

    return cycles.get(cycles.size() - 1);
  }

  public boolean isDateInPeriod(SimpleDate date) {
    if (period != null) {
      // An empty recorded begin falls back to the predicted begin; the end comes from
      // getPeOrPredicted.
      SimpleDate begin = SimpleDate.parse(TextUtils.isEmpty(period.getPb())
          ? period.getPbPrediction()
          : period.getPb());
      SimpleDate end = SimpleDate.parse(period.getPeOrPredicted());
      // Both ends are inclusive.
      return !date.isAfter(end) && !date.isBefore(begin);
    } else {
      return false;
    }
  }

  /**
   * Counts both ends: a begin at day 0 and an end at day 4 give 4 + 1 = 5.
   */
  public int getPeriodLength() {
    int length;
    if (period != null) {
      String pb = TextUtils.isEmpty(period.getPb())
          ? period.getPbPrediction()
          : period.getPb();

      SimpleDate pbSimpleDate = SimpleDate.parse(pb);
      SimpleDate peSimpleDate = SimpleDate.parse(period.getPeOrPredicted());
      length = peSimpleDate.daysSince(pbSimpleDate);
    } else {
      length = periodEnd.daysSince(periodBegin);
    }

    length += 1;

    return length;
  }

  public int getFertileLength() {
    if (fertileEnd == null) {
      return 0;
    }
    // Adds no extra day, unlike getPeriodLength: if daysSince gives 5, the result is 5.
    return fertileEnd.daysSince(fertileBegin);
  }

  public SimpleDate getOvulationDate() {
    return ovulationDate;
  }

  public Period getPeriod() {
    return period;
  }

  public boolean isDateInCycle(SimpleDate date) {
    // An open cycle (no end) runs to the day before the next period, as in getCycleLength.
    return (cycleEnd != null ? !date.isAfter(cycleEnd) : date.isBefore(nextPeriodBegin))
        && !date.isBefore(cycleBegin);
  }

  public boolean isInFertileWindow(SimpleDate date) {
    // A null bound on either side means no window; otherwise both ends are inclusive.
    return fertileEnd != null
        && fertileBegin != null
        && !date.isAfter(fertileEnd)
        && !date.isBefore(fertileBegin);
  }

  public void setPeriod(Period period) {
    this.period = period;
  }

  /**
   * The dates under the keys that the watch's wearlib.Cycle reads, with an empty string for a null
   * date. Returns the same map it was given.
   */
  public DataMap toDataMap(DataMap map) {
    map.putString("pb", periodBegin == null ? "" : periodBegin.toString());
    map.putString("pe", periodEnd == null ? "" : periodEnd.toString());
    map.putString("fb", fertileBegin == null ? "" : fertileBegin.toString());
    map.putString("fe", fertileEnd == null ? "" : fertileEnd.toString());
    map.putString("cb", cycleBegin == null ? "" : cycleBegin.toString());
    map.putString("ce", cycleEnd == null ? "" : cycleEnd.toString());
    map.putString("np", nextPeriodBegin == null ? "" : nextPeriodBegin.toString());
    // nextPeriodEnd, ovulationDate and period are not written to the map.
    return map;
  }

  @Override public String toString() {
    return "CycleInfo{" +
        "period=" + period +
        ", pb=" + periodBegin +
        ", pe=" + periodEnd +
        ", fb=" + fertileBegin +
        ", fe=" + fertileEnd +
        ", cb=" + cycleBegin +
        ", ce=" + cycleEnd +
        ", nextPb=" + nextPeriodBegin +
        '}';
  }
}
