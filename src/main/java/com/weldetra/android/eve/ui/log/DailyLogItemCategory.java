/*
 * Immutable description of one question whose public fields are set once in the constructor.
 * getItem is how callers turn a stored answer id back into its DailyLogItem.
 */
package com.weldetra.android.eve.ui.log;

/**
 * One question of the daily log: its row title, whether many answers may be picked, its key (the
 * DataItem type, a decimal string), its name and its answers in display order.
 */
public class DailyLogItemCategory {
  public final String title;
  public final boolean multiSelect;
  public final String id;
  public final String name;
  /**
   * The array is kept as passed, not copied, so later changes the caller makes to it show here.
   */
  public final DailyLogItem[] items;

  public DailyLogItemCategory(String title, boolean multiSelect, String id, String name,
      DailyLogItem[] items) {
    this.title = title;
    this.multiSelect = multiSelect;
    this.id = id;
    this.name = name;
    this.items = items;
  }

  /** The category id as the DataItem type stores it. */
  public String getTypeId() {
    return id;
  }

  /** The answer with this id, or null when the category has none. */
  public DailyLogItem getItem(String uuid) {
    // A linear scan in display order where the first answer whose id equals uuid wins. A null uuid
    // never equals anything, so it yields null.
    for (DailyLogItem item : items) {
      if (item.getUuid().equals(uuid)) {
        return item;
      }
    }
    return null;
  }
}
