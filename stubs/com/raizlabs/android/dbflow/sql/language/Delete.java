/*
 * Stand-in for DBFlow 2's Delete: DELETE FROM one table, with the rows chosen by a Where.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.structure.Model;

public class Delete {
  public <ModelClass extends Model> From<ModelClass> from(Class<ModelClass> table) {
    return new From<>(null, this, table);
  }

  public static <ModelClass extends Model> void table(Class<ModelClass> table,
      Condition... conditions) {
    new Delete().from(table).where(conditions).query();
  }
}
