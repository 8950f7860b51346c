/*
 * Maps HealthProfile objects to and from the HealthProfile SQLite table for DBFlow. The table is
 * keyed on user_id, which is also the model cache key. Writes go through either ContentValues or a
 * compiled insert statement; both turn null boxed fields into SQL NULL, while the primitive userId
 * and tag are always written as numbers. Reads copy cursor columns back by name.
 */
package com.weldetra.android.eve.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class HealthProfile$Adapter extends ModelAdapter<HealthProfile> {
  /**
   * @return The table creation statement
   */
  @Override
  public String getCreationQuery() {
    // weight and height are REAL and all other columns are INTEGER, including birth_control_start,
    // which is read and written as a long.
    return "CREATE TABLE IF NOT EXISTS `HealthProfile`(`user_id` INTEGER, `period_cycle` INTEGER, `period_length` INTEGER, `cycle_regularity` INTEGER, `birth_control` INTEGER, `birth_control_start` INTEGER, `weight` REAL, `height` REAL, `relationship_status` INTEGER, `tag` INTEGER, PRIMARY KEY(`user_id`));";
  }

  /**
   * The column names are upper case here, but SQLite matches identifiers regardless of case, so
   * they hit the lower-case columns created above.
   */
  @Override
  public final String getInsertStatementQuery() {
    // Placeholder order must match the bind indexes in bindToStatement().
    return "INSERT INTO `HealthProfile` (`USER_ID`, `PERIOD_CYCLE`, `PERIOD_LENGTH`, `CYCLE_REGULARITY`, `BIRTH_CONTROL`, `BIRTH_CONTROL_START`, `WEIGHT`, `HEIGHT`, `RELATIONSHIP_STATUS`, `TAG`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  @Override
  public String getCachingColumnName() {
    // Must name the primary-key column; getCachingId and getCachingIdFromCursorIndex both yield
    // that column's long value.
    return "user_id";
  }

  @Override
  public boolean cachingEnabled() {
    return true;
  }

  /**
   * @return The table name in DB
   */
  @Override
  public String getTableName() {
    return "HealthProfile";
  }

  @Override
  public void bindToContentValues(ContentValues values, HealthProfile model) {
    // user_id is a primitive long, so it is never NULL here; a model whose id was never assigned
    // is stored with id 0.
    values.put("user_id", model.getUserId());
    // Each null field is written as an explicit NULL rather than left out, so using these values
    // in an update clears the column.
    if (model.getPeriodCycle() != null) {
      values.put("period_cycle", model.getPeriodCycle());
    } else {
      values.putNull("period_cycle");
    }
    if (model.getPeriodLength() != null) {
      values.put("period_length", model.getPeriodLength());
    } else {
      values.putNull("period_length");
    }
    if (model.getCycleRegularity() != null) {
      values.put("cycle_regularity", model.getCycleRegularity());
    } else {
      values.putNull("cycle_regularity");
    }
    if (model.getBirthControl() != null) {
      values.put("birth_control", model.getBirthControl());
    } else {
      values.putNull("birth_control");
    }
    if (model.getBirthControlStart() != null) {
      values.put("birth_control_start", model.getBirthControlStart());
    } else {
      values.putNull("birth_control_start");
    }
    if (model.getWeight() != null) {
      values.put("weight", model.getWeight());
    } else {
      values.putNull("weight");
    }
    if (model.getHeight() != null) {
      values.put("height", model.getHeight());
    } else {
      values.putNull("height");
    }
    if (model.getRelationshipStatus() != null) {
      values.put("relationship_status", model.getRelationshipStatus());
    } else {
      values.putNull("relationship_status");
    }
    // tag, like user_id, is a primitive and is always written.
    values.put("tag", model.getTag());
  }

  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement, HealthProfile model) {
    // Indexes 1 to 10 are positional and follow the column list in getInsertStatementQuery; adding
    // a column means renumbering every later bind.
    sqLiteStatement.bindLong(1, model.getUserId());
    if (model.getPeriodCycle() != null) {
      sqLiteStatement.bindLong(2, model.getPeriodCycle());
    } else {
      sqLiteStatement.bindNull(2);
    }
    if (model.getPeriodLength() != null) {
      sqLiteStatement.bindLong(3, model.getPeriodLength());
    } else {
      sqLiteStatement.bindNull(3);
    }
    if (model.getCycleRegularity() != null) {
      sqLiteStatement.bindLong(4, model.getCycleRegularity());
    } else {
      sqLiteStatement.bindNull(4);
    }
    if (model.getBirthControl() != null) {
      sqLiteStatement.bindLong(5, model.getBirthControl());
    } else {
      sqLiteStatement.bindNull(5);
    }
    if (model.getBirthControlStart() != null) {
      sqLiteStatement.bindLong(6, model.getBirthControlStart());
    } else {
      sqLiteStatement.bindNull(6);
    }
    if (model.getWeight() != null) {
      // The Float widens to double for bindDouble, but loadFromCursor reads the REAL value back
      // with getFloat.
      sqLiteStatement.bindDouble(7, model.getWeight());
    } else {
      sqLiteStatement.bindNull(7);
    }
    if (model.getHeight() != null) {
      sqLiteStatement.bindDouble(8, model.getHeight());
    } else {
      sqLiteStatement.bindNull(8);
    }
    if (model.getRelationshipStatus() != null) {
      sqLiteStatement.bindLong(9, model.getRelationshipStatus());
    } else {
      sqLiteStatement.bindNull(9);
    }
    sqLiteStatement.bindLong(10, model.getTag());
  }

  @Override
  public Class<HealthProfile> getModelClass() {
    return HealthProfile.class;
  }

  @Override
  public final HealthProfile newInstance() {
    return new HealthProfile();
  }

  @Override
  public boolean exists(HealthProfile model) {
    // Runs a SELECT filtered on this model's user_id and reports whether any row came back.
    return new Select().from(HealthProfile.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public ConditionQueryBuilder<HealthProfile> getPrimaryModelWhere(HealthProfile model) {
    return new ConditionQueryBuilder<HealthProfile>(HealthProfile.class, Condition.column("user_id").is(model.getUserId()));
  }

  @Override
  public Object getCachingId(HealthProfile model) {
    return model.getUserId();
  }

  @Override
  public ConditionQueryBuilder<HealthProfile> getPrimaryModelWhere() {
    return new ConditionQueryBuilder<HealthProfile>(HealthProfile.class, Condition.column("user_id").is("?"));
  }

  @Override
  public void loadFromCursor(Cursor cursor, HealthProfile model) {
    int index_userId = cursor.getColumnIndex("user_id");
    // A column missing from the cursor's projection leaves the field as it was, so loading into a
    // reused model can mix old and new values.
    if(index_userId != -1) {
      model.setUserId(cursor.getLong(index_userId));
    }
    int index_periodCycle = cursor.getColumnIndex("period_cycle");
    if(index_periodCycle != -1) {
      // isNull is checked first because getInt cannot return null; this way a stored NULL stays
      // null instead of turning into a number.
      if (cursor.isNull(index_periodCycle)) {
        model.setPeriodCycle(null);
      } else {
        model.setPeriodCycle(cursor.getInt(index_periodCycle));
      }
    }
    int index_periodLength = cursor.getColumnIndex("period_length");
    if(index_periodLength != -1) {
      if (cursor.isNull(index_periodLength)) {
        model.setPeriodLength(null);
      } else {
        model.setPeriodLength(cursor.getInt(index_periodLength));
      }
    }
    int index_cycleRegularity = cursor.getColumnIndex("cycle_regularity");
    if(index_cycleRegularity != -1) {
      if (cursor.isNull(index_cycleRegularity)) {
        model.setCycleRegularity(null);
      } else {
        model.setCycleRegularity(cursor.getInt(index_cycleRegularity));
      }
    }
    int index_birthControl = cursor.getColumnIndex("birth_control");
    if(index_birthControl != -1) {
      if (cursor.isNull(index_birthControl)) {
        model.setBirthControl(null);
      } else {
        model.setBirthControl(cursor.getInt(index_birthControl));
      }
    }
    int index_birthControlStart = cursor.getColumnIndex("birth_control_start");
    if(index_birthControlStart != -1) {
      if (cursor.isNull(index_birthControlStart)) {
        model.setBirthControlStart(null);
      } else {
        model.setBirthControlStart(cursor.getLong(index_birthControlStart));
      }
    }
    int index_weight = cursor.getColumnIndex("weight");
    if(index_weight != -1) {
      if (cursor.isNull(index_weight)) {
        model.setWeight(null);
      } else {
        model.setWeight(cursor.getFloat(index_weight));
      }
    }
    int index_height = cursor.getColumnIndex("height");
    if(index_height != -1) {
      if (cursor.isNull(index_height)) {
        model.setHeight(null);
      } else {
        model.setHeight(cursor.getFloat(index_height));
      }
    }
    int index_relationshipStatus = cursor.getColumnIndex("relationship_status");
    if(index_relationshipStatus != -1) {
      if (cursor.isNull(index_relationshipStatus)) {
        model.setRelationshipStatus(null);
      } else {
        model.setRelationshipStatus(cursor.getInt(index_relationshipStatus));
      }
    }
    int index_tag = cursor.getColumnIndex("tag");
    if(index_tag != -1) {
      // tag has no null branch, matching its primitive field.
      model.setTag(cursor.getInt(index_tag));
    }
  }

  @Override
  public Object getCachingIdFromCursorIndex(final Cursor cursor, final int columnIndex) {
    // Reads a long to match the Long that getCachingId yields from getUserId, so a cached entry is
    // found by an equal key.
    return cursor.getLong(columnIndex);
  }
}
