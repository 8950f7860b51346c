/*
 * Stand-in for DBFlow 2's From: the table of a Select or Delete; its query methods run it with no
 * condition, or hand over to a Where.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.List;

public class From<ModelClass extends Model> {
  public final Select select;
  public final Delete delete;
  public final Class<ModelClass> table;

  From(Select select, Delete delete, Class<ModelClass> table) {
    this.select = select;
    this.delete = delete;
    this.table = table;
  }

  public Where<ModelClass> where() {
    return new Where<>(this, new ConditionQueryBuilder<>(table));
  }

  public Where<ModelClass> where(Condition... conditions) {
    return new Where<>(this, new ConditionQueryBuilder<>(table, conditions));
  }

  public Where<ModelClass> where(ConditionQueryBuilder<ModelClass> builder) {
    return new Where<>(this, builder);
  }

  public Where<ModelClass> where(String rawClause) {
    return where().append(rawClause);
  }

  /** Rows whose primary key is the given value(s), in the order of the table's key columns. */
  public Where<ModelClass> byIds(Object... ids) {
    List<Condition> keys = FlowManager.getModelAdapter(table).getPrimaryModelWhere().getConditions();
    Where<ModelClass> where = where();
    for (int i = 0; i < keys.size(); i++) {
      where.and(Condition.column(keys.get(i).columnName).is(ids[i]));
    }
    return where;
  }

  public Where<ModelClass> orderBy(boolean ascending, String... columns) {
    return where().orderBy(ascending, columns);
  }

  public Where<ModelClass> limit(Object limit) {
    return where().limit(limit);
  }

  public List<ModelClass> queryList() {
    return where().queryList();
  }

  public ModelClass querySingle() {
    return where().querySingle();
  }

  public long count() {
    return where().count();
  }

  public boolean hasData() {
    return where().hasData();
  }

  public void query() {
    where().query();
  }
}
