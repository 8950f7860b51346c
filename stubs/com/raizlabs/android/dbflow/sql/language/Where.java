/*
 * Stand-in for DBFlow 2's Where: conditions, order, limit and offset of a Select or Delete, run on
 * Android's SQLite with the values bound as parameters.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class Where<ModelClass extends Model> {
  public final From<ModelClass> from;
  public final ConditionQueryBuilder<ModelClass> conditions;
  public final List<String> orderBy = new ArrayList<>();
  public Object limit;
  public Object offset;

  Where(From<ModelClass> from, ConditionQueryBuilder<ModelClass> conditions) {
    this.from = from;
    this.conditions = conditions;
  }

  public Where<ModelClass> and(Condition condition) {
    conditions.and(condition);
    return this;
  }

  public Where<ModelClass> or(Condition condition) {
    conditions.or(condition);
    return this;
  }

  Where<ModelClass> append(String rawClause) {
    conditions.append(rawClause);
    return this;
  }

  public Where<ModelClass> orderBy(boolean ascending, String... columns) {
    for (String column : columns) {
      orderBy.add("`" + column + "` " + (ascending ? "ASC" : "DESC"));
    }
    return this;
  }

  public Where<ModelClass> limit(Object limit) {
    this.limit = limit;
    return this;
  }

  public Where<ModelClass> offset(Object offset) {
    this.offset = offset;
    return this;
  }

  private ModelAdapter<ModelClass> adapter() {
    return FlowManager.getModelAdapter(from.table);
  }

  private SQLiteDatabase database() {
    return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
  }

  private String build(String head, List<Object> args) {
    StringBuilder sql = new StringBuilder(head).append(" FROM `")
        .append(adapter().getTableName()).append('`');
    if (!conditions.isEmpty()) {
      sql.append(" WHERE ").append(conditions.getQuery(args));
    }
    if (!orderBy.isEmpty()) {
      sql.append(" ORDER BY ").append(String.join(", ", orderBy));
    }
    if (limit != null) {
      sql.append(" LIMIT ?");
      args.add(limit);
    } else if (offset != null) {
      sql.append(" LIMIT -1");
    }
    if (offset != null) {
      sql.append(" OFFSET ?");
      args.add(offset);
    }
    return sql.toString();
  }

  private static String[] strings(List<Object> args) {
    String[] out = new String[args.size()];
    for (int i = 0; i < out.length; i++) {
      out[i] = String.valueOf(args.get(i));
    }
    return out;
  }

  public List<ModelClass> queryList() {
    List<Object> args = new ArrayList<>();
    String sql = build("SELECT *", args);
    List<ModelClass> models = new ArrayList<>();
    ModelAdapter<ModelClass> adapter = adapter();
    try (Cursor cursor = database().rawQuery(sql, strings(args))) {
      while (cursor.moveToNext()) {
        ModelClass model = adapter.newInstance();
        adapter.loadFromCursor(cursor, model);
        models.add(model);
      }
    }
    return models;
  }

  public ModelClass querySingle() {
    if (limit == null) {
      limit = 1;
    }
    List<ModelClass> models = queryList();
    return models.isEmpty() ? null : models.get(0);
  }

  public long count() {
    List<Object> args = new ArrayList<>();
    String sql = build("SELECT COUNT(*)", args);
    return DatabaseUtils.longForQuery(database(), sql, strings(args));
  }

  public boolean hasData() {
    return count() > 0;
  }

  /** Runs a Delete; for a Select it only reads. */
  public void query() {
    if (from.delete != null) {
      List<Object> args = new ArrayList<>();
      String sql = build("DELETE", args);
      database().execSQL(sql, args.toArray());
    } else {
      queryList();
    }
  }
}
