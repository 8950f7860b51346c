/*
 * Maps LogItem objects to and from the SQLite table "LogItem" for DBFlow's ModelAdapter, covering
 * the table name, the creation SQL, the insert SQL, and binding and loading of the columns id,
 * data and removed. The id is an autoincrementing key, so the insert statement binds only data and
 * removed, and updateAutoIncrement writes a generated id back onto the model. exists decides by
 * the id alone and runs no query.
 */
package com.weldetra.android.eve.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class LogItem$Adapter extends ModelAdapter<LogItem> {
  @Override
  public Class<LogItem> getModelClass() {
    return LogItem.class;
  }

  @Override
  public String getTableName() {
    return "LogItem";
  }

  @Override
  public final LogItem newInstance() {
    return new LogItem();
  }

  @Override
  public String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public boolean exists(LogItem model) {
    // A fresh LogItem has id 0 and counts as new, and any id above 0 counts as stored, even if
    // that row has since been deleted.
    return model.getId() > 0L;
  }

  @Override
  public ConditionQueryBuilder<LogItem> getPrimaryModelWhere(LogItem model) {
    // Matches the single row whose id equals the model's current id.
    return new ConditionQueryBuilder<LogItem>(LogItem.class, Condition.column("id").is(model.getId()));
  }

  @Override
  public long getAutoIncrementingId(LogItem model) {
    return model.getId();
  }

  @Override
  public void loadFromCursor(Cursor cursor, LogItem model) {
    // Each column is read only when the cursor has it, since getColumnIndex gives -1 otherwise, so
    // a partial projection leaves the other fields as they were.
    final int idIndex = cursor.getColumnIndex("id");
    if(idIndex != -1) {
      model.setId(cursor.getLong(idIndex));
    }

    final int dataIndex = cursor.getColumnIndex("data");
    if(dataIndex != -1) {
      // data is a nullable TEXT column, so SQL NULL is mapped explicitly to a null field.
      if(cursor.isNull(dataIndex)) {
        model.setData(null);
      } else {
        model.setData(cursor.getString(dataIndex));
      }
    }

    final int removedIndex = cursor.getColumnIndex("removed");
    if(removedIndex != -1) {
      model.setRemoved(cursor.getInt(removedIndex));
    }
  }

  @Override
  public void updateAutoIncrement(LogItem model, long id) {
    model.setId(id);
  }

  @Override
  public ConditionQueryBuilder<LogItem> getPrimaryModelWhere() {
    // Same id condition, but with "?" in place of a concrete id, for binding later.
    return new ConditionQueryBuilder<LogItem>(LogItem.class, Condition.column("id").is("?"));
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, LogItem model) {
    // ContentValues carries id, unlike the insert statement, which leaves id out.
    contentValues.put("id", model.getId());
    if(model.getData() != null) {
      contentValues.put("data", model.getData());
    } else {
      contentValues.putNull("data");
    }

    contentValues.put("removed", model.getRemoved());
  }

  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement, LogItem model) {
    // Positions 1 and 2 follow the placeholders of getInsertStatementQuery in order, DATA then
    // REMOVED, and id is omitted so SQLite assigns it.
    if(model.getData() != null) {
      sqLiteStatement.bindString(1, model.getData());
    } else {
      sqLiteStatement.bindNull(1);
    }

    sqLiteStatement.bindLong(2, model.getRemoved());
  }

  @Override
  public String getCreationQuery() {
    // removed defaults to 0, the value getAliveLogs treats as a live entry.
    return "CREATE TABLE IF NOT EXISTS `LogItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT, `removed` INTEGER DEFAULT 0);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `LogItem` (`DATA`, `REMOVED`) VALUES (?, ?)";
  }
}
