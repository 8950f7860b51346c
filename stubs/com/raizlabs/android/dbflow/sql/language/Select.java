/*
 * Stand-in for DBFlow 2's Select: SELECT * or SELECT COUNT(*) from one table.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.Model;

public class Select {
  public boolean count;

  /**
   * The flag is only stored and no query reads it, so this stub still runs SELECT *, unlike
   * DBFlow, where count() makes the statement SELECT COUNT(*).
   */
  public Select count() {
    count = true;
    return this;
  }

  public <ModelClass extends Model> From<ModelClass> from(Class<ModelClass> table) {
    return new From<>(this, null, table);
  }
}
