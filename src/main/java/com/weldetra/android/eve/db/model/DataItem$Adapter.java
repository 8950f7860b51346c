/*
 * Converts in both directions between DataItem objects and rows of the DataItem table.
 * loadFromCursor reads a row into a model, and bindToContentValues and bindToStatement write a
 * model out. getCreationQuery and getInsertStatementQuery give the SQL that those writes target,
 * while exists and the two getPrimaryModelWhere methods find a row by its uuid. The six columns
 * must keep the same spelling and order across all of these methods.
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
 * Maps DataItem to the DataItem table, keyed by the text uuid column.
 */
public final class DataItem$Adapter extends ModelAdapter<DataItem> {
  @Override
  public Class<DataItem> getModelClass() {
    return DataItem.class;
  }

  @Override
  public String getTableName() {
    return "DataItem";
  }

  @Override
  public final DataItem newInstance() {
    return new DataItem();
  }

  @Override
  public boolean exists(DataItem model) {
    // Runs a SELECT with the uuid condition from getPrimaryModelWhere and reports whether any row
    // came back.
    return new Select().from(DataItem.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public ConditionQueryBuilder<DataItem> getPrimaryModelWhere(DataItem model) {
    return new ConditionQueryBuilder<DataItem>(DataItem.class, Condition.column("uuid").is(model.getUuid()));
  }

  @Override
  public ConditionQueryBuilder<DataItem> getPrimaryModelWhere() {
    // Builds the same uuid condition with the literal "?" in place of a model's value, so it is
    // tied to no single model.
    return new ConditionQueryBuilder<DataItem>(DataItem.class, Condition.column("uuid").is("?"));
  }

  @Override
  public void loadFromCursor(Cursor cursor, DataItem model) {
    // getColumnIndex gives -1 for a column the cursor does not contain, so a query that selects
    // only some columns leaves the model's other fields as they were.
    final int uuidIndex = cursor.getColumnIndex("uuid");
    if(uuidIndex != -1) {
      if(cursor.isNull(uuidIndex)) {
        model.setUuid(null);
      } else {
        model.setUuid(cursor.getString(uuidIndex));
      }
    }

    final int timeIndex = cursor.getColumnIndex("time");
    if(timeIndex != -1) {
      // Unlike uuid and note, the numeric columns are read without an isNull check, and their
      // fields are primitives, so a NULL in the row never reaches the model as null.
      model.setTime(cursor.getLong(timeIndex));
    }

    final int typeIndex = cursor.getColumnIndex("type");
    if(typeIndex != -1) {
      model.setType(cursor.getInt(typeIndex));
    }

    final int valueIndex = cursor.getColumnIndex("value");
    if(valueIndex != -1) {
      model.setValue(cursor.getInt(valueIndex));
    }

    final int noteIndex = cursor.getColumnIndex("note");
    if(noteIndex != -1) {
      if(cursor.isNull(noteIndex)) {
        model.setNote(null);
      } else {
        model.setNote(cursor.getString(noteIndex));
      }
    }

    final int timeModifiedMSIndex = cursor.getColumnIndex("timeModifiedMS");
    if(timeModifiedMSIndex != -1) {
      model.setTimeModifiedMS(cursor.getLong(timeModifiedMSIndex));
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, DataItem model) {
    if(model.getUuid() != null) {
      contentValues.put("uuid", model.getUuid());
    } else {
      contentValues.putNull("uuid");
    }
    contentValues.put("time", model.getTime());
    contentValues.put("type", model.getType());
    contentValues.put("value", model.getValue());
    if(model.getNote() != null) {
      contentValues.put("note", model.getNote());
    } else {
      contentValues.putNull("note");
    }
    contentValues.put("timeModifiedMS", model.getTimeModifiedMS());
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, DataItem model) {
    // Positions 1 to 6 follow the column list of getInsertStatementQuery, so reordering one side
    // without the other puts values in the wrong columns.
    if(model.getUuid() != null) {
      statement.bindString(1, model.getUuid());
    } else {
      statement.bindNull(1);
    }
    statement.bindLong(2, model.getTime());
    statement.bindLong(3, model.getType());
    statement.bindLong(4, model.getValue());
    if(model.getNote() != null) {
      statement.bindString(5, model.getNote());
    } else {
      statement.bindNull(5);
    }
    statement.bindLong(6, model.getTimeModifiedMS());
  }

  @Override
  public String getCreationQuery() {
    // uuid is the TEXT primary key, and IF NOT EXISTS makes this query do nothing when the table
    // already exists.
    return "CREATE TABLE IF NOT EXISTS `DataItem`(`uuid` TEXT PRIMARY KEY, `time` INTEGER, `type` INTEGER, `value` INTEGER, `note` TEXT, `timeModifiedMS` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DataItem` (`uuid`, `time`, `type`, `value`, `note`, `timeModifiedMS`) VALUES (?, ?, ?, ?, ?, ?)";
  }
}
