/*
 * Tells the ORM how a PushItem maps to its SQLite table: creating the table, reading a row from a
 * cursor into the model, and binding the model's fields for insert or update. SQLite assigns the
 * id column, so inserts bind only data and timeCreated, and the new row id is handed back through
 * updateAutoIncrement so that exists and the primary-key condition then match that row.
 */
package com.weldetra.android.eve.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Maps PushItem to the PushItem table, with id as the autoincrement key.
 */
public final class PushItem$Adapter extends ModelAdapter<PushItem> {
  @Override
  public Class<PushItem> getModelClass() {
    return PushItem.class;
  }

  @Override
  public String getTableName() {
    return "PushItem";
  }

  @Override
  public final PushItem newInstance() {
    return new PushItem();
  }

  @Override
  public String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public boolean exists(PushItem model) {
    // Decided from the id alone, with no query: a fresh PushItem has id 0 and counts as new, while
    // any id above 0, such as 5 after an insert, counts as stored.
    return model.getId() > 0L;
  }

  @Override
  public long getAutoIncrementingId(PushItem model) {
    return model.getId();
  }

  @Override
  public void updateAutoIncrement(PushItem model, long id) {
    model.setId(id);
  }

  @Override
  public ConditionQueryBuilder<PushItem> getPrimaryModelWhere(PushItem model) {
    return new ConditionQueryBuilder<PushItem>(PushItem.class, Condition.column("id").is(model.getId()));
  }

  @Override
  public ConditionQueryBuilder<PushItem> getPrimaryModelWhere() {
    return new ConditionQueryBuilder<PushItem>(PushItem.class, Condition.column("id").is("?"));
  }

  @Override
  public void loadFromCursor(Cursor cursor, PushItem model) {
    final int idIndex = cursor.getColumnIndex("id");
    // Columns missing from the cursor's projection are skipped, so a partial select leaves those
    // fields at their current values; a SQL NULL in data becomes a null string.
    if(idIndex != -1) {
      model.setId(cursor.getLong(idIndex));
    }

    final int dataIndex = cursor.getColumnIndex("data");
    if(dataIndex != -1) {
      if(cursor.isNull(dataIndex)) {
        model.setData(null);
      } else {
        model.setData(cursor.getString(dataIndex));
      }
    }

    final int timeCreatedIndex = cursor.getColumnIndex("timeCreated");
    if(timeCreatedIndex != -1) {
      model.setTimeCreated(cursor.getLong(timeCreatedIndex));
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, PushItem model) {
    // The ContentValues carry id as well, whereas bindToStatement leaves it out.
    contentValues.put("id", model.getId());
    if(model.getData() != null) {
      contentValues.put("data", model.getData());
    } else {
      contentValues.putNull("data");
    }
    contentValues.put("timeCreated", model.getTimeCreated());
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, PushItem model) {
    // Positions 1 and 2 follow the column list of getInsertStatementQuery, which omits id so that
    // SQLite assigns it; if either side is reordered, the other must change with it.
    if(model.getData() != null) {
      statement.bindString(1, model.getData());
    } else {
      statement.bindNull(1);
    }
    statement.bindLong(2, model.getTimeCreated());
  }

  @Override
  public String getCreationQuery() {
    // With AUTOINCREMENT, SQLite hands out ever-increasing ids and never reuses one from a deleted
    // row, so older queued items keep lower ids than newer ones.
    return "CREATE TABLE IF NOT EXISTS `PushItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT, `timeCreated` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PushItem` (`data`, `timeCreated`) VALUES (?, ?)";
  }
}
