/*
 * Tells the ORM how to create the SyncableAttribute table and how to move a SyncableAttribute
 * between that table and a cursor, ContentValues or an insert statement. The key is the name text
 * column, which the caller supplies rather than SQLite, so every insert binds all three columns
 * and existence has to be checked with a query on that name.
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
 * Maps SyncableAttribute to the SyncableAttribute table, keyed by the attribute name.
 */
public final class SyncableAttribute$Adapter extends ModelAdapter<SyncableAttribute> {
  @Override
  public Class<SyncableAttribute> getModelClass() {
    return SyncableAttribute.class;
  }

  @Override
  public String getTableName() {
    return "SyncableAttribute";
  }

  @Override
  public final SyncableAttribute newInstance() {
    return new SyncableAttribute();
  }

  @Override
  public boolean exists(SyncableAttribute model) {
    // A select runs on every call, because with a caller-supplied key only the table can tell
    // whether the name is stored; a second model named "meditation" is therefore reported as
    // existing.
    return new Select().from(SyncableAttribute.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public ConditionQueryBuilder<SyncableAttribute> getPrimaryModelWhere(SyncableAttribute model) {
    return new ConditionQueryBuilder<SyncableAttribute>(SyncableAttribute.class, Condition.column("name").is(model.getName()));
  }

  @Override
  public ConditionQueryBuilder<SyncableAttribute> getPrimaryModelWhere() {
    return new ConditionQueryBuilder<SyncableAttribute>(SyncableAttribute.class, Condition.column("name").is("?"));
  }

  @Override
  public void loadFromCursor(Cursor cursor, SyncableAttribute model) {
    final int nameIndex = cursor.getColumnIndex("name");
    if(nameIndex != -1) {
      // Each text column maps SQL NULL to a null field, and a column absent from the cursor is
      // skipped and keeps the model's current value.
      if(cursor.isNull(nameIndex)) {
        model.setName(null);
      } else {
        model.setName(cursor.getString(nameIndex));
      }
    }

    final int dataIndex = cursor.getColumnIndex("data");
    if(dataIndex != -1) {
      if(cursor.isNull(dataIndex)) {
        model.setData(null);
      } else {
        model.setData(cursor.getString(dataIndex));
      }
    }

    final int signatureIndex = cursor.getColumnIndex("signature");
    if(signatureIndex != -1) {
      if(cursor.isNull(signatureIndex)) {
        model.setSignature(null);
      } else {
        model.setSignature(cursor.getString(signatureIndex));
      }
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, SyncableAttribute model) {
    // All three columns are written, name included, with putNull for missing values, so an update
    // from these values clears data or signature when the model holds none.
    if(model.getName() != null) {
      contentValues.put("name", model.getName());
    } else {
      contentValues.putNull("name");
    }
    if(model.getData() != null) {
      contentValues.put("data", model.getData());
    } else {
      contentValues.putNull("data");
    }
    if(model.getSignature() != null) {
      contentValues.put("signature", model.getSignature());
    } else {
      contentValues.putNull("signature");
    }
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, SyncableAttribute model) {
    // Indexes 1 to 3 follow the column list of getInsertStatementQuery: name, data, signature.
    if(model.getName() != null) {
      statement.bindString(1, model.getName());
    } else {
      statement.bindNull(1);
    }
    if(model.getData() != null) {
      statement.bindString(2, model.getData());
    } else {
      statement.bindNull(2);
    }
    if(model.getSignature() != null) {
      statement.bindString(3, model.getSignature());
    } else {
      statement.bindNull(3);
    }
  }

  @Override
  public String getCreationQuery() {
    // Because name is the TEXT PRIMARY KEY, a second insert with a name already stored fails on
    // uniqueness instead of adding a duplicate row.
    return "CREATE TABLE IF NOT EXISTS `SyncableAttribute`(`name` TEXT PRIMARY KEY, `data` TEXT, `signature` TEXT);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SyncableAttribute` (`name`, `data`, `signature`) VALUES (?, ?, ?)";
  }
}
