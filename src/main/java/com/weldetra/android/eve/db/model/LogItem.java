/*
 * Stores log strings as rows that carry a removed flag, through the static helpers in this class.
 * addLog inserts live entries, getAliveLogs reads entries whose flag is 0, removeLog deletes one
 * row by id, and clearRemovedLogIfNeeded purges every flagged row.
 */
package com.weldetra.android.eve.db.model;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class LogItem extends BaseModel {
  public long id;

  public String data;

  public int removed;

  public static void clearRemovedLogIfNeeded(boolean force) {
    // The count covers all rows, flagged and live. For example, with 1001 rows every row whose
    // removed is non-zero is deleted and the live rows stay, while with 1000 rows nothing happens
    // unless force is set.
    if (force || new Select().count().from(LogItem.class).count() > 1000L) {
      new Delete().from(LogItem.class).where(Condition.column("removed").isNot(0)).query();
    }
  }

  public static void removeLog(long id) {
    // Deletes the row outright, whatever its removed flag.
    new Delete().from(LogItem.class).byIds(id).query();
  }

  public static void addLog(String data) {
    LogItem item = new LogItem();
    item.setData(data);
    item.setRemoved(0);
    // id is still 0 here, so the adapter inserts without an id and the generated key is set on
    // item.
    item.insert();
  }

  public static List<LogItem> getAliveLogs(int length) {
    // At most length rows, in whatever order the query yields, because no ORDER BY is applied.
    return new Select().from(LogItem.class)
        .where(Condition.column("removed").eq(0))
        .limit(length).queryList();
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public int getRemoved() {
    return removed;
  }

  public void setRemoved(int removed) {
    this.removed = removed;
  }
}
