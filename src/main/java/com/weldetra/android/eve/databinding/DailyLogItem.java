/*
 * Holds one daily log entry: a fixed type, value and category index, plus observable selected,
 * count and text state that bound views can watch.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class DailyLogItem {
  public final int type;
  public final int value;
  public final int categoryIndex;
  /**
   * These start as false, 0 and null.
   */
  public final ObservableBoolean selected = new ObservableBoolean();
  public final ObservableInt count = new ObservableInt();
  public final ObservableField<String> text = new ObservableField<>();

  public DailyLogItem(int type, int value, int categoryIndex) {
    this.type = type;
    this.value = value;
    this.categoryIndex = categoryIndex;
  }
}
