/*
 * Holds the seven dates of one cycle and converts them between an Android Parcel, a wearable
 * DataMap and a plain string map. The parcel form writes the dates one by one in a fixed order.
 * The DataMap and map forms share seven two-letter keys, each holding a date string or an empty
 * string. The DataMap constructor copies into a plain map first, so both constructors parse the
 * same way. getCycleDay and getCycleLength count days from cycleStart.
 */
package com.weldetra.android.eve.wearlib;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.weldetra.android.trion.data.SimpleDate;
import com.google.android.gms.wearable.DataMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Dates of a cycle; parcelable and exportable to a wearable {@link DataMap}.
 */
public class Cycle implements Parcelable {

  protected SimpleDate periodStart;
  protected SimpleDate periodEnd;

  protected SimpleDate follicularStart;
  protected SimpleDate follicularEnd;

  protected SimpleDate cycleStart;
  protected SimpleDate cycleEnd;

  /**
   * Has no setter; it is only filled by reading a parcel, a DataMap or a map.
   */
  protected SimpleDate nextPeriod;

  public Cycle() {
  }

  /**
   * Reads the keys that toDataMap writes; an empty value leaves the date null.
   */
  public Cycle(DataMap map) {
    // The static helper can run inside this(...) because it uses no instance state.
    this(toMap(map));
  }

  /**
   * Reads the keys that toMap writes, as the cached cycles hold them.
   */
  public Cycle(Map<String, String> map) {
    periodStart = SimpleDate.parse(map.get("pb"));
    periodEnd = SimpleDate.parse(map.get("pe"));
    follicularStart = SimpleDate.parse(map.get("fb"));
    follicularEnd = SimpleDate.parse(map.get("fe"));
    cycleStart = SimpleDate.parse(map.get("cb"));
    cycleEnd = SimpleDate.parse(map.get("ce"));
    nextPeriod = SimpleDate.parse(map.get("np"));
  }

  /**
   * Reads the dates in the same order writeToParcel writes them; changing one order without the
   * other puts dates into the wrong fields.
   */
  protected Cycle(Parcel in) {
    periodStart = in.readParcelable(SimpleDate.class.getClassLoader());
    periodEnd = in.readParcelable(SimpleDate.class.getClassLoader());

    follicularStart = in.readParcelable(SimpleDate.class.getClassLoader());
    follicularEnd = in.readParcelable(SimpleDate.class.getClassLoader());

    cycleStart = in.readParcelable(SimpleDate.class.getClassLoader());
    cycleEnd = in.readParcelable(SimpleDate.class.getClassLoader());

    nextPeriod = in.readParcelable(SimpleDate.class.getClassLoader());

  }

  public SimpleDate getPeriodStart() {
    return periodStart;
  }

  public SimpleDate getPeriodEnd() {
    return periodEnd;
  }

  public SimpleDate getFollicularStart() {
    return follicularStart;
  }

  public SimpleDate getFollicularEnd() {
    return follicularEnd;
  }

  public SimpleDate getCycleStart() {
    return cycleStart;
  }

  public SimpleDate getCycleEnd() {
    return cycleEnd;
  }

  public void setPeriodStart(SimpleDate dateRange) {
    periodStart = dateRange;
  }

  public void setPeriodEnd(SimpleDate dateRange) {
    periodEnd = dateRange;
  }

  public void setFollicularStart(SimpleDate dateRange) {
    follicularStart = dateRange;
  }

  public void setFollicularEnd(SimpleDate dateRange) {
    follicularEnd = dateRange;
  }

  public void setCycleStart(SimpleDate dateRange) {
    cycleStart = dateRange;
  }

  public void setCycleEnd(SimpleDate dateRange) {
    cycleEnd = dateRange;
  }

  /**
   * The day of this cycle that date is, counting the cycle's first day as day 1.
   */
  public int getCycleDay(SimpleDate date) {
    // date must be non-null, since daysSince is called on it.
    return date.daysSince(cycleStart) + 1;
  }

  // Without a known cycle end, the length runs up to the next period.
  public int getCycleLength() {
    // cycleEnd counts as the cycle's last day, hence the + 1, while nextPeriod is taken as the day
    // after the cycle and is left out. Example with cycleStart on day 1: cycleEnd on day 28 gives
    // 27 + 1 = 28, and nextPeriod on day 29 gives 28. Needs cycleStart, and also nextPeriod
    // whenever cycleEnd is null.
    if (cycleEnd != null) {
      return cycleEnd.daysSince(cycleStart) + 1;
    } else {
      return nextPeriod.daysSince(cycleStart);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Null dates are allowed here; writeParcelable writes a null marker that readParcelable turns
    // back into null.
    dest.writeParcelable(periodStart, flags);
    dest.writeParcelable(periodEnd, flags);

    dest.writeParcelable(follicularStart, flags);
    dest.writeParcelable(follicularEnd, flags);

    dest.writeParcelable(cycleStart, flags);
    dest.writeParcelable(cycleEnd, flags);

    dest.writeParcelable(nextPeriod, flags);
  }

  /**
   * Android looks up this static CREATOR field to rebuild Cycle objects, or arrays of them, from a
   * Parcel.
   */
  public static final Creator<Cycle> CREATOR = new Creator<Cycle>() {
    @Override
    public Cycle createFromParcel(Parcel in) {
      return new Cycle(in);
    }

    @Override
    public Cycle[] newArray(int size) {
      return new Cycle[size];
    }
  };

  public String toSummary() {
    // Labels and dates pair up by index, so both arrays must list the fields in the same order; a
    // null date leaves only its label, such as "ce ", on its line.
    String[] parts = {"pb ", "pe ", "fb ", "fe ", "cb ", "ce ", "np "};
    SimpleDate[] dates = {periodStart, periodEnd, follicularStart, follicularEnd, cycleStart, cycleEnd, nextPeriod};
    String[] lines = new String[parts.length];
    for (int i = 0; i < parts.length; i++) {
      String part = parts[i];
      SimpleDate date = dates[i];
      lines[i] = part + (date == null ? "" : date.toString());
    }
    return TextUtils.join("\n", lines);
  }

  public DataMap toDataMap(DataMap map) {
    // A null date becomes an empty string, not a missing key, so all seven keys are always
    // written; they must match the keys the Map constructor reads. The given map is filled in
    // place and then returned.
    map.putString("pb", periodStart == null ? "" : periodStart.toString());
    map.putString("pe", periodEnd == null ? "" : periodEnd.toString());
    map.putString("fb", follicularStart == null ? "" : follicularStart.toString());
    map.putString("fe", follicularEnd == null ? "" : follicularEnd.toString());
    map.putString("cb", cycleStart == null ? "" : cycleStart.toString());
    map.putString("ce", cycleEnd == null ? "" : cycleEnd.toString());
    map.putString("np", nextPeriod == null ? "" : nextPeriod.toString());
    return map;
  }

  /**
   * The same keys and values as toDataMap, as a plain map.
   */
  public Map<String, String> toMap() {
    return toMap(toDataMap(new DataMap()));
  }

  private static Map<String, String> toMap(DataMap dataMap) {
    Map<String, String> map = new HashMap<>();
    for (String key : dataMap.keySet()) {
      map.put(key, dataMap.getString(key));
    }
    return map;
  }
}
