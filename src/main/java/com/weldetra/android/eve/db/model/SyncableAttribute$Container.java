/*
 * Lets the ORM treat a container of values keyed by column name as a SyncableAttribute row:
 * converting it to a model, testing whether its name already has a row, binding its values for
 * insert or update, and filling it from a cursor. All three keys hold strings, and statement
 * binding keeps the same name, data, signature order as SyncableAttribute$Adapter.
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
 * Writes SyncableAttribute rows from a key-value container; column names and types match SyncableAttribute$Adapter.
 */
public final class SyncableAttribute$Container extends ModelContainerAdapter<SyncableAttribute> {
  /**
   * Filled in the constructor with String for all three columns; getClassForColumn returns null
   * for any other name.
   */
  public final Map<String, Class<?>> columnTypes = new HashMap<>();

  public SyncableAttribute$Container() {
    columnTypes.put("name", String.class);
    columnTypes.put("data", String.class);
    columnTypes.put("signature", String.class);
  }

  @Override
  public Class<SyncableAttribute> getModelClass() {
    return SyncableAttribute.class;
  }

  @Override
  public final Class<?> getClassForColumn(String columnName) {
    return columnTypes.get(columnName);
  }

  @Override
  public SyncableAttribute toModel(ModelContainer<SyncableAttribute, ?> container) {
    SyncableAttribute model = new SyncableAttribute();
    // Only non-null values are copied, so a key missing from the container leaves that field null
    // on the new model; a value that is not a String throws ClassCastException.
    final Object nameValue = container.getValue("name");
    if(nameValue != null) {
      model.setName((String) nameValue);
    }
    final Object dataValue = container.getValue("data");
    if(dataValue != null) {
      model.setData((String) dataValue);
    }
    final Object signatureValue = container.getValue("signature");
    if(signatureValue != null) {
      model.setSignature((String) signatureValue);
    }
    return model;
  }

  @Override
  public boolean exists(ModelContainer<SyncableAttribute, ?> container) {
    // Queries the table for the container's name, so the answer reflects what the database holds
    // at the moment of the call.
    return new Select().from(SyncableAttribute.class).where(getPrimaryModelWhere(container)).hasData();
  }

  @Override
  public ConditionQueryBuilder<SyncableAttribute> getPrimaryModelWhere(ModelContainer<SyncableAttribute, ?> container) {
    return new ConditionQueryBuilder<SyncableAttribute>(SyncableAttribute.class, Condition.column("name").is(container.getValue("name")));
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, ModelContainer<SyncableAttribute, ?> container) {
    // Missing keys become explicit NULLs, so all three columns are present in the values.
    final String name = (String) container.getValue("name");
    if(name != null) {
      contentValues.put("name", name);
    } else {
      contentValues.putNull("name");
    }
    final String data = (String) container.getValue("data");
    if(data != null) {
      contentValues.put("data", data);
    } else {
      contentValues.putNull("data");
    }
    final String signature = (String) container.getValue("signature");
    if(signature != null) {
      contentValues.put("signature", signature);
    } else {
      contentValues.putNull("signature");
    }
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, ModelContainer<SyncableAttribute, ?> container) {
    // The binding order name, data, signature matches the insert statement in
    // SyncableAttribute$Adapter; if one changes without the other, values land in the wrong
    // columns.
    final String name = (String) container.getValue("name");
    if(name != null) {
      statement.bindString(1, name);
    } else {
      statement.bindNull(1);
    }
    final String data = (String) container.getValue("data");
    if(data != null) {
      statement.bindString(2, data);
    } else {
      statement.bindNull(2);
    }
    final String signature = (String) container.getValue("signature");
    if(signature != null) {
      statement.bindString(3, signature);
    } else {
      statement.bindNull(3);
    }
  }

  @Override
  public void loadFromCursor(Cursor cursor, ModelContainer<SyncableAttribute, ?> container) {
    final int nameIndex = cursor.getColumnIndex("name");
    if(nameIndex != -1) {
      // A SQL NULL is kept as an explicit null entry, while a column missing from the cursor
      // leaves that key untouched, so a reused container can still hold a value from an earlier
      // load.
      if(cursor.isNull(nameIndex)) {
        container.put("name", null);
      } else {
        container.put("name", cursor.getString(nameIndex));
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
    final int signatureIndex = cursor.getColumnIndex("signature");
    if(signatureIndex != -1) {
      if(cursor.isNull(signatureIndex)) {
        container.put("signature", null);
      } else {
        container.put("signature", cursor.getString(signatureIndex));
      }
    }
  }
}
