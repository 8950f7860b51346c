/*
 * Stand-in for DBFlow 2's ModelContainerAdapter: the app's generated $Container classes extend it
 * with the column bindings of a ModelContainer; the table's name and insert SQL come from its
 * ModelAdapter, and the writes run here on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure.container;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelContainerAdapter<ModelClass extends Model> {
  public abstract Class<ModelClass> getModelClass();

  public abstract ModelClass toModel(ModelContainer<ModelClass, ?> container);

  public abstract Class<?> getClassForColumn(String columnName);

  public abstract boolean exists(ModelContainer<ModelClass, ?> container);

  public abstract ConditionQueryBuilder<ModelClass> getPrimaryModelWhere(
      ModelContainer<ModelClass, ?> container);

  public abstract void bindToContentValues(ContentValues contentValues,
      ModelContainer<ModelClass, ?> container);

  public abstract void bindToStatement(SQLiteStatement statement,
      ModelContainer<ModelClass, ?> container);

  public abstract void loadFromCursor(Cursor cursor, ModelContainer<ModelClass, ?> container);

  public Object getCachingId(ModelContainer<ModelClass, ?> container) {
    return null;
  }

  private ModelAdapter<ModelClass> modelAdapter() {
    return FlowManager.getModelAdapter(getModelClass());
  }

  private SQLiteDatabase database() {
    return FlowManager.getDatabaseForTable(getModelClass()).getWritableDatabase();
  }

  /**
   * Container writes here send no change notification, unlike DBFlow 2, which notifies its
   * model-change listeners after each save, insert, update and delete.
   */
  public void save(ModelContainer<ModelClass, ?> container) {
    if (exists(container)) {
      update(container);
    } else {
      insert(container);
    }
  }

  public void insert(ModelContainer<ModelClass, ?> container) {
    ModelAdapter<ModelClass> adapter = modelAdapter();
    SQLiteStatement statement = database().compileStatement(adapter.getInsertStatementQuery());
    try {
      bindToStatement(statement, container);
      long id = statement.executeInsert();
      if (adapter.getAutoIncrementingColumnName() != null) {
        container.put(adapter.getAutoIncrementingColumnName(), id);
      }
    } finally {
      statement.close();
    }
  }

  public void update(ModelContainer<ModelClass, ?> container) {
    ContentValues values = new ContentValues();
    bindToContentValues(values, container);
    List<Object> args = new ArrayList<>();
    String where = getPrimaryModelWhere(container).getQuery(args);
    if (database().update("`" + modelAdapter().getTableName() + "`", values, where,
        strings(args)) == 0) {
      insert(container);
    }
  }

  public void delete(ModelContainer<ModelClass, ?> container) {
    List<Object> args = new ArrayList<>();
    String where = getPrimaryModelWhere(container).getQuery(args);
    database().delete("`" + modelAdapter().getTableName() + "`", where, strings(args));
  }

  private static String[] strings(List<Object> args) {
    String[] out = new String[args.size()];
    for (int i = 0; i < out.length; i++) {
      out[i] = String.valueOf(args.get(i));
    }
    return out;
  }
}
