/*
 * Does the work of DataItem$Adapter for a ModelContainer, a map from column name to value, instead
 * of for a DataItem object. toModel turns a container into a DataItem, loadFromCursor fills a
 * container from a row, and the bind methods write a container's values out. exists finds a stored
 * row by the container's uuid entry. Unlike the model adapter, every column is handled as a boxed
 * value, so a null entry is written as SQL NULL rather than as 0.
 */
package com.weldetra.android.eve.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes DataItem rows from a key-value container; column names and types match DataItem$Adapter.
 */
public final class DataItem$Container extends ModelContainerAdapter<DataItem> {
  /**
   * Maps each column name to the Java type of its value; getClassForColumn reads this map and
   * returns null for any name not listed.
   */
  public final Map<String, Class<?>> columnTypes = new HashMap<>();

  public DataItem$Container() {
    columnTypes.put("uuid", String.class);
    columnTypes.put("time", long.class);
    columnTypes.put("type", int.class);
    columnTypes.put("value", int.class);
    columnTypes.put("note", String.class);
    columnTypes.put("timeModifiedMS", long.class);
  }

  @Override
  public Class<DataItem> getModelClass() {
    return DataItem.class;
  }

  @Override
  public final Class<?> getClassForColumn(String columnName) {
    return columnTypes.get(columnName);
  }

  @Override
  public DataItem toModel(ModelContainer<DataItem, ?> container) {
    // Only entries that are present and non-null are copied. For example, a container holding just
    // uuid "a" and time 86400 yields a DataItem with type 0, value 0, note null and timeModifiedMS
    // 0.
    DataItem model = new DataItem();
    final Object uuidValue = container.getValue("uuid");
    if(uuidValue != null) {
      model.setUuid((String) uuidValue);
    }
    final Object timeValue = container.getValue("time");
    if(timeValue != null) {
      // The casts need the boxed types that loadFromCursor stores: a time entry held as an Integer
      // throws ClassCastException here rather than widening to long.
      model.setTime((Long) timeValue);
    }
    final Object typeValue = container.getValue("type");
    if(typeValue != null) {
      model.setType((Integer) typeValue);
    }
    final Object valueValue = container.getValue("value");
    if(valueValue != null) {
      model.setValue((Integer) valueValue);
    }
    final Object noteValue = container.getValue("note");
    if(noteValue != null) {
      model.setNote((String) noteValue);
    }
    final Object timeModifiedMSValue = container.getValue("timeModifiedMS");
    if(timeModifiedMSValue != null) {
      model.setTimeModifiedMS((Long) timeModifiedMSValue);
    }
    return model;
  }

  @Override
  public boolean exists(ModelContainer<DataItem, ?> container) {
    return new Select().from(DataItem.class).where(getPrimaryModelWhere(container)).hasData();
  }

  @Override
  public ConditionQueryBuilder<DataItem> getPrimaryModelWhere(ModelContainer<DataItem, ?> container) {
    // Takes the key from the container's uuid entry, the same value that bindToStatement binds at
    // position 1.
    return new ConditionQueryBuilder<DataItem>(DataItem.class, Condition.column("uuid").is(container.getValue("uuid")));
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, ModelContainer<DataItem, ?> container) {
    // A column whose container value is null is stored as NULL, not as the 0 that DataItem$Adapter
    // writes for an unset primitive field.
    final String uuid = (String) container.getValue("uuid");
    if(uuid != null) {
      contentValues.put("uuid", uuid);
    } else {
      contentValues.putNull("uuid");
    }
    final Long time = (Long) container.getValue("time");
    if(time != null) {
      contentValues.put("time", time);
    } else {
      contentValues.putNull("time");
    }
    final Integer type = (Integer) container.getValue("type");
    if(type != null) {
      contentValues.put("type", type);
    } else {
      contentValues.putNull("type");
    }
    final Integer value = (Integer) container.getValue("value");
    if(value != null) {
      contentValues.put("value", value);
    } else {
      contentValues.putNull("value");
    }
    final String note = (String) container.getValue("note");
    if(note != null) {
      contentValues.put("note", note);
    } else {
      contentValues.putNull("note");
    }
    final Long timeModifiedMS = (Long) container.getValue("timeModifiedMS");
    if(timeModifiedMS != null) {
      contentValues.put("timeModifiedMS", timeModifiedMS);
    } else {
      contentValues.putNull("timeModifiedMS");
    }
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, ModelContainer<DataItem, ?> container) {
    // Uses the same null handling as bindToContentValues, bound by position in the insert
    // statement's column order: uuid 1, time 2, type 3, value 4, note 5, timeModifiedMS 6.
    final String uuid = (String) container.getValue("uuid");
    if(uuid != null) {
      statement.bindString(1, uuid);
    } else {
      statement.bindNull(1);
    }
    final Long time = (Long) container.getValue("time");
    if(time != null) {
      statement.bindLong(2, time);
    } else {
      statement.bindNull(2);
    }
    final Integer type = (Integer) container.getValue("type");
    if(type != null) {
      statement.bindLong(3, type);
    } else {
      statement.bindNull(3);
    }
    final Integer value = (Integer) container.getValue("value");
    if(value != null) {
      statement.bindLong(4, value);
    } else {
      statement.bindNull(4);
    }
    final String note = (String) container.getValue("note");
    if(note != null) {
      statement.bindString(5, note);
    } else {
      statement.bindNull(5);
    }
    final Long timeModifiedMS = (Long) container.getValue("timeModifiedMS");
    if(timeModifiedMS != null) {
      statement.bindLong(6, timeModifiedMS);
    } else {
      statement.bindNull(6);
    }
  }

  @Override
  public void loadFromCursor(Cursor cursor, ModelContainer<DataItem, ?> container) {
    // Unlike DataItem$Adapter, this checks the numeric columns with isNull too, so a NULL in the
    // row is kept as a null entry. A column missing from the cursor leaves the container's current
    // entry untouched.
    final int uuidIndex = cursor.getColumnIndex("uuid");
    if(uuidIndex != -1) {
      if(cursor.isNull(uuidIndex)) {
        container.put("uuid", null);
      } else {
        container.put("uuid", cursor.getString(uuidIndex));
      }
    }
    final int timeIndex = cursor.getColumnIndex("time");
    if(timeIndex != -1) {
      if(cursor.isNull(timeIndex)) {
        container.put("time", null);
      } else {
        // getLong and getInt autobox to Long and Integer, the types that toModel and the bind
        // methods cast back to.
        container.put("time", cursor.getLong(timeIndex));
      }
    }
    final int typeIndex = cursor.getColumnIndex("type");
    if(typeIndex != -1) {
      if(cursor.isNull(typeIndex)) {
        container.put("type", null);
      } else {
        container.put("type", cursor.getInt(typeIndex));
      }
    }
    final int valueIndex = cursor.getColumnIndex("value");
    if(valueIndex != -1) {
      if(cursor.isNull(valueIndex)) {
        container.put("value", null);
      } else {
        container.put("value", cursor.getInt(valueIndex));
      }
    }
    final int noteIndex = cursor.getColumnIndex("note");
    if(noteIndex != -1) {
      if(cursor.isNull(noteIndex)) {
        container.put("note", null);
      } else {
        container.put("note", cursor.getString(noteIndex));
      }
    }
    final int timeModifiedMSIndex = cursor.getColumnIndex("timeModifiedMS");
    if(timeModifiedMSIndex != -1) {
      if(cursor.isNull(timeModifiedMSIndex)) {
        container.put("timeModifiedMS", null);
      } else {
        container.put("timeModifiedMS", cursor.getLong(timeModifiedMSIndex));
      }
    }
  }
}
