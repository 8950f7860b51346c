/*
 * Maps Period objects to the "Period" table for DBFlow: five TEXT columns keyed by a uuid string,
 * with model caching keyed by that uuid. The key is not generated, so exists must run a SELECT on
 * the uuid where-clause, and the insert binds all five columns, uuid included. Cursor reads,
 * ContentValues writes and statement binds all use the same column order: uuid, pb, pb_prediction,
 * pe, pe_prediction.
 */
package com.weldetra.android.eve.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class Period$Adapter extends ModelAdapter<Period> {
  @Override
  public Class<Period> getModelClass() {
    return Period.class;
  }

  @Override
  public String getTableName() {
    return "Period";
  }

  @Override
  public final Period newInstance() {
    return new Period();
  }

  @Override
  public String getCachingColumnName() {
    // Names the cache key column. getCachingId and getCachingIdFromCursorIndex return that uuid
    // from a model or from a cursor, so a model loaded either way lands under the same key.
    return "uuid";
  }

  @Override
  public boolean exists(Period model) {
    // Reports whether at least one row matches the model's uuid.
    return new Select()
    .from(Period.class)
    .where(getPrimaryModelWhere(model))
    .hasData();
  }

  @Override
  public ConditionQueryBuilder<Period> getPrimaryModelWhere(Period model) {
    // Matches rows by the model's uuid.
    return new ConditionQueryBuilder<Period>(Period.class, Condition.column("uuid").is(model.getUuid()));
  }

  @Override
  public Object getCachingId(Period model) {
    return model.getUuid();
  }

  @Override
  public void loadFromCursor(Cursor cursor, Period model) {
    final int uuidIndex = cursor.getColumnIndex("uuid");
    if(uuidIndex != -1) {
      if(cursor.isNull(uuidIndex)) {
        model.setUuid(null);
      } else {
        model.setUuid(cursor.getString(uuidIndex));
      }
    }

    final int pbIndex = cursor.getColumnIndex("pb");
    if(pbIndex != -1) {
      // pb is read without a NULL check, and the table declares it NOT NULL, so stored rows carry
      // a value.
      model.setPb(cursor.getString(pbIndex));
    }

    final int pbPredictionIndex = cursor.getColumnIndex("pb_prediction");
    if(pbPredictionIndex != -1) {
      if(cursor.isNull(pbPredictionIndex)) {
        model.setPbPrediction(null);
      } else {
        model.setPbPrediction(cursor.getString(pbPredictionIndex));
      }
    }

    final int peIndex = cursor.getColumnIndex("pe");
    if(peIndex != -1) {
      if(cursor.isNull(peIndex)) {
        model.setPe(null);
      } else {
        model.setPe(cursor.getString(peIndex));
      }
    }

    final int pePredictionIndex = cursor.getColumnIndex("pe_prediction");
    if(pePredictionIndex != -1) {
      if(cursor.isNull(pePredictionIndex)) {
        model.setPePrediction(null);
      } else {
        model.setPePrediction(cursor.getString(pePredictionIndex));
      }
    }
  }

  @Override
  public ConditionQueryBuilder<Period> getPrimaryModelWhere() {
    // Same uuid condition, with "?" in place of a concrete uuid, for binding later.
    return new ConditionQueryBuilder<Period>(Period.class, Condition.column("uuid").is("?"));
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, Period model) {
    if(model.getUuid() != null) {
      contentValues.put("uuid", model.getUuid());
    } else {
      contentValues.putNull("uuid");
    }

    // A null pb is written as SQL NULL, and the NOT NULL ON CONFLICT FAIL constraint on pb then
    // makes the write fail rather than store it.
    if(model.getPb() != null) {
      contentValues.put("pb", model.getPb());
    } else {
      contentValues.putNull("pb");
    }

    if(model.getPbPrediction() != null) {
      contentValues.put("pb_prediction", model.getPbPrediction());
    } else {
      contentValues.putNull("pb_prediction");
    }

    if(model.getPe() != null) {
      contentValues.put("pe", model.getPe());
    } else {
      contentValues.putNull("pe");
    }

    if(model.getPePrediction() != null) {
      contentValues.put("pe_prediction", model.getPePrediction());
    } else {
      contentValues.putNull("pe_prediction");
    }

  }

  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement, Period model) {
    // Positions 1 to 5 follow the column order of getInsertStatementQuery.
    if(model.getUuid() != null) {
      sqLiteStatement.bindString(1, model.getUuid());
    } else {
      sqLiteStatement.bindNull(1);
    }

    if(model.getPb() != null) {
      sqLiteStatement.bindString(2, model.getPb());
    } else {
      sqLiteStatement.bindNull(2);
    }

    if(model.getPbPrediction() != null) {
      sqLiteStatement.bindString(3, model.getPbPrediction());
    } else {
      sqLiteStatement.bindNull(3);
    }

    if(model.getPe() != null) {
      sqLiteStatement.bindString(4, model.getPe());
    } else {
      sqLiteStatement.bindNull(4);
    }

    if(model.getPePrediction() != null) {
      sqLiteStatement.bindString(5, model.getPePrediction());
    } else {
      sqLiteStatement.bindNull(5);
    }

  }

  @Override
  public String getCreationQuery() {
    // uuid is the primary key, and pb is the only column that must be non-null.
    return "CREATE TABLE IF NOT EXISTS `Period`(`uuid` TEXT, `pb` TEXT NOT NULL ON CONFLICT FAIL, `pb_prediction` TEXT, `pe` TEXT, `pe_prediction` TEXT, PRIMARY KEY(`uuid`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Period` (`UUID`, `PB`, `PB_PREDICTION`, `PE`, `PE_PREDICTION`) VALUES (?, ?, ?, ?, ?)";
  }

  @Override
  public boolean cachingEnabled() {
    // Turns on DBFlow's model cache for Period, keyed by getCachingId.
    return true;
  }

  @Override
  public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    // Reads the cache key from the given cursor column as a string, which matches the uuid strings
    // from getCachingId.
    return cursor.getString(index);
  }
}
