/*
 * Parcelable set of eight dates for one cycle: its period, its fertile window, the cycle span and
 * the following period. The fields are public and set one by one, and getCycleLength derives a day
 * count from them. writeToParcel and the Parcel constructor must keep the same field order, since
 * the parcel holds the dates in sequence without names.
 */
package com.weldetra.android.eve.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.weldetra.android.trion.data.SimpleDate;

public class Cycle implements Parcelable {

  public SimpleDate periodBegin;
  public SimpleDate periodEnd;
  public SimpleDate fertileBegin;
  public SimpleDate fertileEnd;
  public SimpleDate cycleBegin;
  public SimpleDate cycleEnd;

  public SimpleDate nextPeriodEnd;
  public SimpleDate nextPeriodBegin;

  public Cycle() {
  }

  public SimpleDate getCycleBegin() {
    return cycleBegin;
  }

  public SimpleDate getCycleEnd() {
    return cycleEnd;
  }

  /**
   * With cycleEnd set, both ends count: if cycleEnd.daysSince(cycleBegin) is 27, the length is 28.
   * Without it, the cycle stops before nextPeriodBegin, so that day is not counted, and
   * nextPeriodBegin must then be set.
   */
  public int getCycleLength() {
    if (cycleEnd != null) return cycleEnd.daysSince(cycleBegin) + 1;
    return nextPeriodBegin.daysSince(cycleBegin);
  }

  public SimpleDate getFertileBegin() {
    return fertileBegin;
  }

  public SimpleDate getFertileEnd() {
    return fertileEnd;
  }

  public SimpleDate getNextPeriodEnd() {
    return nextPeriodEnd;
  }

  public SimpleDate getNextPeriodBegin() {
    return nextPeriodBegin;
  }

  public void setNextPeriodBegin(SimpleDate nextPeriodBegin) {
    this.nextPeriodBegin = nextPeriodBegin;
  }

  public SimpleDate getPeriodBegin() {
    return periodBegin;
  }

  public SimpleDate getPeriodEnd() {
    return periodEnd;
  }

  public void setCycleBegin(SimpleDate cycleBegin) {
    this.cycleBegin = cycleBegin;
  }

  public void setCycleEnd(SimpleDate cycleEnd) {
    this.cycleEnd = cycleEnd;
  }

  public void setFertileBegin(SimpleDate fertileBegin) {
    this.fertileBegin = fertileBegin;
  }

  public void setFertileEnd(SimpleDate fertileEnd) {
    this.fertileEnd = fertileEnd;
  }

  public void setNextPeriodEnd(SimpleDate nextPeriodEnd) {
    this.nextPeriodEnd = nextPeriodEnd;
  }

  public void setPeriodBegin(SimpleDate periodBegin) {
    this.periodBegin = periodBegin;
  }

  public void setPeriodEnd(SimpleDate periodEnd) {
    this.periodEnd = periodEnd;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The order here is what Cycle(Parcel) reads back; a new date has to be written and read at the
   * same position in both. A null date is written as a null marker and reads back as null.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.periodBegin, flags);
    dest.writeParcelable(this.periodEnd, flags);
    dest.writeParcelable(this.fertileBegin, flags);
    dest.writeParcelable(this.fertileEnd, flags);
    dest.writeParcelable(this.cycleBegin, flags);
    dest.writeParcelable(this.cycleEnd, flags);
    dest.writeParcelable(this.nextPeriodEnd, flags);
    dest.writeParcelable(this.nextPeriodBegin, flags);
  }

  /**
   * Reads in exactly the order writeToParcel writes, using SimpleDate's class loader to rebuild
   * each date.
   */
  public Cycle(Parcel in) {
    this.periodBegin = in.readParcelable(SimpleDate.class.getClassLoader());
    this.periodEnd = in.readParcelable(SimpleDate.class.getClassLoader());
    this.fertileBegin = in.readParcelable(SimpleDate.class.getClassLoader());
    this.fertileEnd = in.readParcelable(SimpleDate.class.getClassLoader());
    this.cycleBegin = in.readParcelable(SimpleDate.class.getClassLoader());
    this.cycleEnd = in.readParcelable(SimpleDate.class.getClassLoader());
    this.nextPeriodEnd = in.readParcelable(SimpleDate.class.getClassLoader());
    this.nextPeriodBegin = in.readParcelable(SimpleDate.class.getClassLoader());
  }

  /**
   * Required by Parcelable; it always produces a plain Cycle.
   */
  public static final Creator<Cycle> CREATOR = new Creator<Cycle>() {
    @Override public Cycle createFromParcel(Parcel source) {
      return new Cycle(source);
    }

    @Override public Cycle[] newArray(int size) {
      return new Cycle[size];
    }
  };
}
