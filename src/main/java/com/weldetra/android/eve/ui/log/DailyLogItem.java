/*
 * Immutable holder for one answer. Its values are fixed in the constructor and read back through
 * getters, and DailyLogItemCategory.getItem matches answers by getUuid.
 */
package com.weldetra.android.eve.ui.log;

/**
 * One answer of a daily-log category (see {@link DailyLogItems}): its id inside the category (a
 * decimal string, stored as the DataItem value), its title and its icon drawable.
 */
public class DailyLogItem {
  private final String uuid;
  private final String title;
  /**
   * A drawable resource id, which the trend header passes to setImageResource.
   */
  private final int iconRes;

  public DailyLogItem(String uuid, String title, int iconRes) {
    this.uuid = uuid;
    this.title = title;
    this.iconRes = iconRes;
  }

  public String getUuid() {
    return uuid;
  }

  public String getTitle() {
    return title;
  }

  public int getIconRes() {
    return iconRes;
  }
}
