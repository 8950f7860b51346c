/*
 * Holds a DataItem row as a Java object, which is read and written through DataItem$Adapter and
 * DataItem$Container; it is Serializable as well as a table model.
 */
package com.weldetra.android.eve.db.model;

import com.weldetra.android.trion.data.SimpleDate;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * One logged symptom, mood or note of a day: type and value name the entry, time is the day in
 * epoch seconds; uuid is the primary key.
 */
public class DataItem extends BaseModel implements Serializable {
  private String uuid;
  private long time;
  private int type;
  private int value;
  private String note;
  private long timeModifiedMS;

  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = value;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public long getTimeModifiedMS() {
    return timeModifiedMS;
  }

  public void setTimeModifiedMS(long timeModifiedMS) {
    this.timeModifiedMS = timeModifiedMS;
  }

  /** The day of this item as SimpleDate writes it (yyyy/MM/dd). */
  public String getDateStr() {
    // This gives the right day only while time holds seconds; a millisecond value would be read as
    // a date about a thousand times farther from the epoch.
    return SimpleDate.fromEpochSeconds(time).toString();
  }

  /**
   * Leaves out timeModifiedMS, so two items that differ only in that field print the same.
   */
  @Override public String toString() {
    return "DataItem{uuid='" + uuid + "', time=" + time + ", type=" + type + ", value=" + value
        + ", note='" + note + "'}";
  }
}
