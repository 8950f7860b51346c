/*
 * Stand-in for DBFlow 2's BaseModelContainer: a ModelContainer that writes itself through its
 * table's ModelContainerAdapter, and loads a row by its primary key.
 */
package com.raizlabs.android.dbflow.structure.container;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelContainer<ModelClass extends Model, DataClass>
    implements ModelContainer<ModelClass, DataClass>, Model {
  public DataClass data;
  public final Class<ModelClass> table;

  public BaseModelContainer(Class<ModelClass> table) {
    this.table = table;
  }

  public BaseModelContainer(Class<ModelClass> table, DataClass data) {
    this.table = table;
    this.data = data;
  }

  /** An empty data object for this container, for load to fill. */
  public abstract DataClass newDataInstance();

  @Override public DataClass getData() {
    return data;
  }

  @Override public Class<ModelClass> getTable() {
    return table;
  }

  public ModelContainerAdapter<ModelClass> getContainerAdapter() {
    return FlowManager.getContainerAdapter(table);
  }

  @Override public ModelClass toModel() {
    return data == null ? null : getContainerAdapter().toModel(this);
  }

  /** Loads the row whose primary key is the given value(s); the data stays null when none is. */
  public void load(Object... primaryKeys) {
    ModelAdapter<ModelClass> adapter = FlowManager.getModelAdapter(table);
    List<Condition> keys = adapter.getPrimaryModelWhere().getConditions();
    ConditionQueryBuilder<ModelClass> where = new ConditionQueryBuilder<>(table);
    for (int i = 0; i < keys.size(); i++) {
      where.and(Condition.column(keys.get(i).columnName).is(primaryKeys[i]));
    }
    List<Object> args = new ArrayList<>();
    String sql = "SELECT * FROM `" + adapter.getTableName() + "` WHERE " + where.getQuery(args) + " LIMIT 1";
    String[] strings = new String[args.size()];
    for (int i = 0; i < strings.length; i++) strings[i] = String.valueOf(args.get(i));
    try (Cursor cursor = FlowManager.getDatabaseForTable(table).getWritableDatabase()
        .rawQuery(sql, strings)) {
      if (cursor.moveToFirst()) {
        data = newDataInstance();
        getContainerAdapter().loadFromCursor(cursor, this);
      } else {
        data = null;
      }
    }
  }

  @Override public void save() {
    getContainerAdapter().save(this);
  }

  @Override public void delete() {
    getContainerAdapter().delete(this);
  }

  @Override public void update() {
    getContainerAdapter().update(this);
  }

  @Override public void insert() {
    getContainerAdapter().insert(this);
  }

  @Override public boolean exists() {
    return getContainerAdapter().exists(this);
  }
}
