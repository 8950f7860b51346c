/*
 * Gives the same Period table mapping for DBFlow model containers, which hold column values in a
 * map keyed by column name instead of in Period fields. toModel turns a container into a Period.
 * The other methods mirror Period$Adapter, reading through container.getValue and writing through
 * container.put. columnTypes records the Java type of each of the five columns, all String, and
 * answers getClassForColumn. Binding and loading keep the adapter's column order, so statements
 * and cursors line up with the same INSERT and table.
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

public final class Period$Container extends ModelContainerAdapter<Period> {
  /**
   * Filled once in the constructor. getClassForColumn returns null for any name outside these five
   * columns.
   */
  public final Map<String, Class<?>> columnTypes = new HashMap<>();

  public Period$Container() {
    columnTypes.put("uuid", String.class);
    columnTypes.put("pb", String.class);
    columnTypes.put("pb_prediction", String.class);
    columnTypes.put("pe", String.class);
    columnTypes.put("pe_prediction", String.class);
  }

  @Override
  public Class<Period> getModelClass() {
    return Period.class;
  }

  @Override
  public Period toModel(ModelContainer<Period, ?> container) {
    // Starts from a fresh Period and copies only non-null values, so a missing or null key leaves
    // that field null.
    Period model = new Period();
    final Object uuid = container.getValue("uuid");
    if(uuid != null) {
      // The cast expects a String under this key, and any other type throws ClassCastException.
      model.setUuid((String) uuid);
    }

    final Object pb = container.getValue("pb");
    if(pb != null) {
      model.setPb((String) pb);
    }

    final Object pbPrediction = container.getValue("pb_prediction");
    if(pbPrediction != null) {
      model.setPbPrediction((String) pbPrediction);
    }

    final Object pe = container.getValue("pe");
    if(pe != null) {
      model.setPe((String) pe);
    }

    final Object pePrediction = container.getValue("pe_prediction");
    if(pePrediction != null) {
      model.setPePrediction((String) pePrediction);
    }
    return model;
  }

  @Override
  public Object getCachingId(ModelContainer<Period, ?> container) {
    // The raw uuid value serves as the cache key, matching the uuid-keyed cache of Period$Adapter.
    return container.getValue("uuid");
  }

  @Override
  public final Class<?> getClassForColumn(String columnName) {
    return columnTypes.get(columnName);
  }

  @Override
  public boolean exists(ModelContainer<Period, ?> container) {
    // Reports whether any row matches the container's uuid.
    return new Select()
    .from(Period.class)
    .where(getPrimaryModelWhere(container))
    .hasData();
  }

  @Override
  public ConditionQueryBuilder<Period> getPrimaryModelWhere(ModelContainer<Period, ?> container) {
    // The container's uuid value goes into the condition unconverted.
    return new ConditionQueryBuilder<Period>(Period.class, Condition.column("uuid").is(container.getValue("uuid")));
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, ModelContainer<Period, ?> container) {
    // Each value is cast to String, and a null or absent value is written as SQL NULL.
    final String uuid = (String) container.getValue("uuid");
    if(uuid != null ) {
      contentValues.put("uuid", uuid);
    } else {
      contentValues.putNull("uuid");
    }

    final String pb = (String) container.getValue("pb");
    if(pb != null ) {
      contentValues.put("pb", pb);
    } else {
      contentValues.putNull("pb");
    }

    final String pbPrediction = (String) container.getValue("pb_prediction");
    if(pbPrediction != null ) {
      contentValues.put("pb_prediction", pbPrediction);
    } else {
      contentValues.putNull("pb_prediction");
    }

    final String pe = (String) container.getValue("pe");
    if(pe != null ) {
      contentValues.put("pe", pe);
    } else {
      contentValues.putNull("pe");
    }

    final String pePrediction = (String) container.getValue("pe_prediction");
    if(pePrediction != null ) {
      contentValues.put("pe_prediction", pePrediction);
    } else {
      contentValues.putNull("pe_prediction");
    }

  }

  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement, ModelContainer<Period, ?> container) {
    // Positions 1 to 5 follow the column order of the Period insert statement.
    final String uuid = (String) container.getValue("uuid");
    if(uuid != null) {
      sqLiteStatement.bindString(1, uuid);
    } else {
      sqLiteStatement.bindNull(1);
    }

    final String pb = (String) container.getValue("pb");
    if(pb != null) {
      sqLiteStatement.bindString(2, pb);
    } else {
      sqLiteStatement.bindNull(2);
    }

    final String pbPrediction = (String) container.getValue("pb_prediction");
    if(pbPrediction != null) {
      sqLiteStatement.bindString(3, pbPrediction);
    } else {
      sqLiteStatement.bindNull(3);
    }

    final String pe = (String) container.getValue("pe");
    if(pe != null) {
      sqLiteStatement.bindString(4, pe);
    } else {
      sqLiteStatement.bindNull(4);
    }

    final String pePrediction = (String) container.getValue("pe_prediction");
    if(pePrediction != null) {
      sqLiteStatement.bindString(5, pePrediction);
    } else {
      sqLiteStatement.bindNull(5);
    }

  }

  @Override
  public void loadFromCursor(Cursor cursor, ModelContainer<Period, ?> container) {
    final int uuidIndex = cursor.getColumnIndex("uuid");
    if(uuidIndex != -1) {
      if(cursor.isNull(uuidIndex)) {
        // SQL NULL is stored as an explicit null, so the key is present in the container with a
        // null value.
        container.put("uuid", null);
      } else {
        container.put("uuid", cursor.getString(uuidIndex));
      }
    }

    final int pbIndex = cursor.getColumnIndex("pb");
    if(pbIndex != -1) {
      // pb is read without a NULL check, since the table declares that column NOT NULL.
      container.put("pb", cursor.getString(pbIndex));
    }

    final int pbPredictionIndex = cursor.getColumnIndex("pb_prediction");
    if(pbPredictionIndex != -1) {
      if(cursor.isNull(pbPredictionIndex)) {
        container.put("pb_prediction", null);
      } else {
        container.put("pb_prediction", cursor.getString(pbPredictionIndex));
      }
    }

    final int peIndex = cursor.getColumnIndex("pe");
    if(peIndex != -1) {
      if(cursor.isNull(peIndex)) {
        container.put("pe", null);
      } else {
        container.put("pe", cursor.getString(peIndex));
      }
    }

    final int pePredictionIndex = cursor.getColumnIndex("pe_prediction");
    if(pePredictionIndex != -1) {
      if(cursor.isNull(pePredictionIndex)) {
        container.put("pe_prediction", null);
      } else {
        container.put("pe_prediction", cursor.getString(pePredictionIndex));
      }
    }
  }
}
