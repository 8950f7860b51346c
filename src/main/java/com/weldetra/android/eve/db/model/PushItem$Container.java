/*
 * Lets the ORM build, bind and load PushItem rows through a container of values keyed by column
 * name instead of a PushItem object. Every method uses the same three keys, id, data and
 * timeCreated, and columnTypes reports the Java type each one holds. Statements bind only data and
 * timeCreated, to match the insert in PushItem$Adapter, while ContentValues carry id as well.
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
 * Writes PushItem rows from a key-value container; column names and types match PushItem$Adapter.
 */
public final class PushItem$Container extends ModelContainerAdapter<PushItem> {
  /**
   * Filled once by the constructor; getClassForColumn returns null for any name other than the
   * three columns.
   */
  public final Map<String, Class<?>> columnTypes = new HashMap<>();

  public PushItem$Container() {
    columnTypes.put("id", long.class);
    columnTypes.put("data", String.class);
    columnTypes.put("timeCreated", long.class);
  }

  @Override
  public Class<PushItem> getModelClass() {
    return PushItem.class;
  }

  @Override
  public final Class<?> getClassForColumn(String columnName) {
    return columnTypes.get(columnName);
  }

  @Override
  public PushItem toModel(ModelContainer<PushItem, ?> container) {
    PushItem model = new PushItem();
    // A key that is absent or null leaves the new model's default in place (id 0, data null,
    // timeCreated 0). The casts need a Long under the numeric keys, so an Integer there throws
    // ClassCastException.
    final Object idValue = container.getValue("id");
    if(idValue != null) {
      model.setId((Long) idValue);
    }
    final Object dataValue = container.getValue("data");
    if(dataValue != null) {
      model.setData((String) dataValue);
    }
    final Object timeCreatedValue = container.getValue("timeCreated");
    if(timeCreatedValue != null) {
      model.setTimeCreated((Long) timeCreatedValue);
    }
    return model;
  }

  @Override
  public boolean exists(ModelContainer<PushItem, ?> container) {
    Object id = container.getValue("id");
    // Casting through Number accepts any numeric type, so an Integer 7 counts as existing just as
    // a Long 7 would; a missing id, or one of 0 or below, counts as new.
    return id != null && ((Number) id).longValue() > 0L;
  }

  @Override
  public ConditionQueryBuilder<PushItem> getPrimaryModelWhere(ModelContainer<PushItem, ?> container) {
    return new ConditionQueryBuilder<PushItem>(PushItem.class, Condition.column("id").is(container.getValue("id")));
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, ModelContainer<PushItem, ?> container) {
    // Every column is written, with putNull where the container has no value, so an update built
    // from these values sets absent fields to NULL instead of leaving them unchanged.
    final Long id = (Long) container.getValue("id");
    if(id != null) {
      contentValues.put("id", id);
    } else {
      contentValues.putNull("id");
    }
    final String data = (String) container.getValue("data");
    if(data != null) {
      contentValues.put("data", data);
    } else {
      contentValues.putNull("data");
    }
    final Long timeCreated = (Long) container.getValue("timeCreated");
    if(timeCreated != null) {
      contentValues.put("timeCreated", timeCreated);
    } else {
      contentValues.putNull("timeCreated");
    }
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, ModelContainer<PushItem, ?> container) {
    // Positions 1 and 2 must match the column order of PushItem$Adapter's insert query. A missing
    // timeCreated is bound as NULL here, while a PushItem object always binds its long value.
    final String data = (String) container.getValue("data");
    if(data != null) {
      statement.bindString(1, data);
    } else {
      statement.bindNull(1);
    }
    final Long timeCreated = (Long) container.getValue("timeCreated");
    if(timeCreated != null) {
      statement.bindLong(2, timeCreated);
    } else {
      statement.bindNull(2);
    }
  }

  @Override
  public void loadFromCursor(Cursor cursor, ModelContainer<PushItem, ?> container) {
    final int idIndex = cursor.getColumnIndex("id");
    if(idIndex != -1) {
      // A SQL NULL is stored as an explicit null entry, whereas PushItem$Adapter reads id and
      // timeCreated with getLong and no null check.
      if(cursor.isNull(idIndex)) {
        container.put("id", null);
      } else {
        container.put("id", cursor.getLong(idIndex));
      }
    }
    final int dataIndex = cursor.getColumnIndex("data");
    if(dataIndex != -1) {
      if(cursor.isNull(dataIndex)) {
        container.put("data", null);
      } else {
        container.put("data", cursor.getString(dataIndex));
      }
    }
    final int timeCreatedIndex = cursor.getColumnIndex("timeCreated");
    if(timeCreatedIndex != -1) {
      if(cursor.isNull(timeCreatedIndex)) {
        container.put("timeCreated", null);
      } else {
        container.put("timeCreated", cursor.getLong(timeCreatedIndex));
      }
    }
  }
}
