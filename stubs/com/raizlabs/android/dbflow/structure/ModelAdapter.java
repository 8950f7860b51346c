/*
 * Stand-in for DBFlow 2's ModelAdapter: the app's generated $Adapter classes extend it with the
 * table's name, creation and insert SQL, and the cursor and statement bindings; the writes run
 * here on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelAdapter<ModelClass extends Model> {
  public abstract Class<ModelClass> getModelClass();

  public abstract String getTableName();

  public abstract ModelClass newInstance();

  public abstract void loadFromCursor(Cursor cursor, ModelClass model);

  public abstract void bindToContentValues(ContentValues contentValues, ModelClass model);

  public abstract void bindToStatement(SQLiteStatement statement, ModelClass model);

  public abstract boolean exists(ModelClass model);

  public abstract ConditionQueryBuilder<ModelClass> getPrimaryModelWhere(ModelClass model);

  public abstract ConditionQueryBuilder<ModelClass> getPrimaryModelWhere();

  public abstract String getCreationQuery();

  public abstract String getInsertStatementQuery();

  public String getCachingColumnName() {
    return null;
  }

  public Object getCachingId(ModelClass model) {
    return null;
  }

  public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return null;
  }

  public boolean cachingEnabled() {
    return false;
  }

  public String getAutoIncrementingColumnName() {
    return null;
  }

  public long getAutoIncrementingId(ModelClass model) {
    return 0;
  }

  public void updateAutoIncrement(ModelClass model, long id) {
  }

  protected SQLiteDatabase database() {
    return FlowManager.getDatabaseForTable(getModelClass()).getWritableDatabase();
  }

  /**
   * Writes here send no change notification, unlike DBFlow 2, which notifies its model-change
   * listeners after each save, insert, update and delete.
   */
  public void save(ModelClass model) {
    if (exists(model)) {
      update(model);
    } else {
      insert(model);
    }
  }

  public void insert(ModelClass model) {
    SQLiteStatement statement = database().compileStatement(getInsertStatementQuery());
    try {
      bindToStatement(statement, model);
      long id = statement.executeInsert();
      if (getAutoIncrementingColumnName() != null) {
        updateAutoIncrement(model, id);
      }
    } finally {
      statement.close();
    }
  }

  public void update(ModelClass model) {
    ContentValues values = new ContentValues();
    bindToContentValues(values, model);
    List<Object> args = new ArrayList<>();
    String where = getPrimaryModelWhere(model).getQuery(args);
    if (database().update("`" + getTableName() + "`", values, where, strings(args)) == 0) {
      insert(model);
    }
  }

  public void delete(ModelClass model) {
    List<Object> args = new ArrayList<>();
    String where = getPrimaryModelWhere(model).getQuery(args);
    database().delete("`" + getTableName() + "`", where, strings(args));
  }

  protected static String[] strings(List<Object> args) {
    String[] out = new String[args.size()];
    for (int i = 0; i < out.length; i++) {
      out[i] = String.valueOf(args.get(i));
    }
    return out;
  }
}
