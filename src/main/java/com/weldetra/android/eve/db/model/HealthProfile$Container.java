/*
 * Adapts HealthProfile to DBFlow model containers, which hold column values in key/value form, as
 * the JSON-backed LexieJsonModel does, instead of in fields. columnTypes tells callers which Java
 * type each column should hold. LexieJsonModel's getValue uses it to convert parsed numbers, and
 * the binding methods here then cast each value to exactly that type. Unlike in the plain adapter,
 * any column here, user_id and tag included, may be missing or null, and then it binds NULL.
 * toModel builds a HealthProfile from a container, leaving defaults for absent keys.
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

public final class HealthProfile$Container extends ModelContainerAdapter<HealthProfile> {
    /**
     * Keys are the lower-case table column names; primitive classes mark columns whose model field
     * is a primitive, and boxed classes mark the nullable ones.
     */
    public final Map<String, Class<?>> columnTypes = new HashMap<>();
    public HealthProfile$Container() {
        columnTypes.put("user_id", long.class);
        columnTypes.put("period_cycle", Integer.class);
        columnTypes.put("period_length", Integer.class);
        columnTypes.put("cycle_regularity", Integer.class);
        columnTypes.put("birth_control", Integer.class);
        columnTypes.put("birth_control_start", Long.class);
        columnTypes.put("weight", Float.class);
        columnTypes.put("height", Float.class);
        columnTypes.put("relationship_status", Integer.class);
        columnTypes.put("tag", int.class);
    }

    @Override
    public Class<HealthProfile> getModelClass() {
        return HealthProfile.class;
    }

    @Override
    public final Class<?> getClassForColumn(final String key) {
        // Returns null for a name that is not in the map.
        return columnTypes.get(key);
    }

    @Override
    public void bindToContentValues(ContentValues values, ModelContainer<HealthProfile, ?> model) {
        // The cast requires a Long, so a JSON number parsed as Integer works only after conversion
        // against long.class. Example: {"user_id": 7} yields Integer 7, LexieJsonModel turns it
        // into Long 7, and the cast succeeds.
        final Long userId = (Long) model.getValue("user_id");
        if(userId != null) {
            values.put("user_id", userId);
        } else {
            // The plain adapter always writes a number here, whereas a container without user_id
            // stores NULL rather than 0.
            values.putNull("user_id");
        }
        final Integer periodCycle = (Integer) model.getValue("period_cycle");
        if(periodCycle != null) {
            values.put("period_cycle", periodCycle);
        } else {
            values.putNull("period_cycle");
        }
        final Integer periodLength = (Integer) model.getValue("period_length");
        if(periodLength != null) {
            values.put("period_length", periodLength);
        } else {
            values.putNull("period_length");
        }
        final Integer cycleRegularity = (Integer) model.getValue("cycle_regularity");
        if(cycleRegularity != null) {
            values.put("cycle_regularity", cycleRegularity);
        } else {
            values.putNull("cycle_regularity");
        }
        final Integer birthControl = (Integer) model.getValue("birth_control");
        if(birthControl != null) {
            values.put("birth_control", birthControl);
        } else {
            values.putNull("birth_control");
        }
        final Long birthControlStart = (Long) model.getValue("birth_control_start");
        if(birthControlStart != null) {
            values.put("birth_control_start", birthControlStart);
        } else {
            values.putNull("birth_control_start");
        }
        // weight and height must already be Float; a whole-number JSON weight arrives as Integer
        // and relies on the earlier conversion to Float.class for this cast to succeed.
        final Float weight = (Float) model.getValue("weight");
        if(weight != null) {
            values.put("weight", weight);
        } else {
            values.putNull("weight");
        }
        final Float height = (Float) model.getValue("height");
        if(height != null) {
            values.put("height", height);
        } else {
            values.putNull("height");
        }
        final Integer relationshipStatus = (Integer) model.getValue("relationship_status");
        if(relationshipStatus != null) {
            values.put("relationship_status", relationshipStatus);
        } else {
            values.putNull("relationship_status");
        }
        // tag is declared as int.class, and LexieJsonModel's conversion produces an Integer for
        // it, which this cast accepts.
        final Integer tag = (Integer) model.getValue("tag");
        if(tag != null) {
            values.put("tag", tag);
        } else {
            values.putNull("tag");
        }
    }

    @Override
    public Object getCachingId(ModelContainer<HealthProfile, ?> model) {
        // Returns whatever object the container holds, so this cache key equals the plain
        // adapter's Long only if the value was converted to Long first.
        return model.getValue("user_id");
    }

    @Override
    public void bindToStatement(SQLiteStatement sqLiteStatement, ModelContainer<HealthProfile, ?> model) {
        // The bind order 1 to 10 must match the placeholder order of the HealthProfile insert
        // statement.
        final Long userId = (Long) model.getValue("user_id");
        if (userId != null) {
            sqLiteStatement.bindLong(1, userId);
        } else {
            sqLiteStatement.bindNull(1);
        }
        final Integer periodCycle = (Integer) model.getValue("period_cycle");
        if (periodCycle != null) {
            sqLiteStatement.bindLong(2, periodCycle);
        } else {
            sqLiteStatement.bindNull(2);
        }
        final Integer periodLength = (Integer) model.getValue("period_length");
        if (periodLength != null) {
            sqLiteStatement.bindLong(3, periodLength);
        } else {
            sqLiteStatement.bindNull(3);
        }
        final Integer cycleRegularity = (Integer) model.getValue("cycle_regularity");
        if (cycleRegularity != null) {
            sqLiteStatement.bindLong(4, cycleRegularity);
        } else {
            sqLiteStatement.bindNull(4);
        }
        final Integer birthControl = (Integer) model.getValue("birth_control");
        if (birthControl != null) {
            sqLiteStatement.bindLong(5, birthControl);
        } else {
            sqLiteStatement.bindNull(5);
        }
        final Long birthControlStart = (Long) model.getValue("birth_control_start");
        if (birthControlStart != null) {
            sqLiteStatement.bindLong(6, birthControlStart);
        } else {
            sqLiteStatement.bindNull(6);
        }
        final Float weight = (Float) model.getValue("weight");
        if (weight != null) {
            // The Float widens to double for the REAL column.
            sqLiteStatement.bindDouble(7, weight);
        } else {
            sqLiteStatement.bindNull(7);
        }
        final Float height = (Float) model.getValue("height");
        if (height != null) {
            sqLiteStatement.bindDouble(8, height);
        } else {
            sqLiteStatement.bindNull(8);
        }
        final Integer relationshipStatus = (Integer) model.getValue("relationship_status");
        if (relationshipStatus != null) {
            sqLiteStatement.bindLong(9, relationshipStatus);
        } else {
            sqLiteStatement.bindNull(9);
        }
        final Integer tag = (Integer) model.getValue("tag");
        if (tag != null) {
            sqLiteStatement.bindLong(10, tag);
        } else {
            sqLiteStatement.bindNull(10);
        }
    }

    @Override
    public boolean exists(ModelContainer<HealthProfile, ?> model) {
        // The same existence test as in the plain adapter, keyed on the container's user_id value.
        return new Select().from(HealthProfile.class).where(getPrimaryModelWhere(model)).hasData();
    }

    @Override
    public ConditionQueryBuilder<HealthProfile> getPrimaryModelWhere(ModelContainer<HealthProfile, ?> model) {
        // The value is passed exactly as the container holds it.
        return new ConditionQueryBuilder<HealthProfile>(HealthProfile.class, Condition.column("user_id").is(model.getValue("user_id")));
    }

    @Override
    public void loadFromCursor(Cursor cursor, ModelContainer<HealthProfile, ?> model) {
        // Values put here use the same Java types as columnTypes (getLong boxes to Long, getInt to
        // Integer, getFloat to Float), so a container filled from a cursor passes the casts in the
        // bind methods and in toModel.
        int index_userId = cursor.getColumnIndex("user_id");
        if (index_userId != -1) {
            model.put("user_id", cursor.getLong(index_userId));
        }
        int index_periodCycle = cursor.getColumnIndex("period_cycle");
        if (index_periodCycle != -1) {
            // A SQL NULL is put as null instead of being read with getInt, which cannot return
            // null.
            if(cursor.isNull(index_periodCycle)) {
                model.put("period_cycle", null);
            } else {
                model.put("period_cycle", cursor.getInt(index_periodCycle));
            }
        }
        int index_periodLength = cursor.getColumnIndex("period_length");
        if (index_periodLength != -1) {
            if(cursor.isNull(index_periodLength)) {
                model.put("period_length", null);
            } else {
                model.put("period_length", cursor.getInt(index_periodLength));
            }
        }
        int index_cycleRegularity = cursor.getColumnIndex("cycle_regularity");
        if (index_cycleRegularity != -1) {
            if(cursor.isNull(index_cycleRegularity)) {
                model.put("cycle_regularity", null);
            } else {
                model.put("cycle_regularity", cursor.getInt(index_cycleRegularity));
            }
        }
        int index_birthControl = cursor.getColumnIndex("birth_control");
        if (index_birthControl != -1) {
            if(cursor.isNull(index_birthControl)) {
                model.put("birth_control", null);
            } else {
                model.put("birth_control", cursor.getInt(index_birthControl));
            }
        }
        int index_birthControlStart = cursor.getColumnIndex("birth_control_start");
        if (index_birthControlStart != -1) {
            if(cursor.isNull(index_birthControlStart)) {
                model.put("birth_control_start", null);
            } else {
                model.put("birth_control_start", cursor.getLong(index_birthControlStart));
            }
        }
        int index_weight = cursor.getColumnIndex("weight");
        if (index_weight != -1) {
            if(cursor.isNull(index_weight)) {
                model.put("weight", null);
            } else {
                model.put("weight", cursor.getFloat(index_weight));
            }
        }
        int index_height = cursor.getColumnIndex("height");
        if (index_height != -1) {
            if(cursor.isNull(index_height)) {
                model.put("height", null);
            } else {
                model.put("height", cursor.getFloat(index_height));
            }
        }
        int index_relationshipStatus = cursor.getColumnIndex("relationship_status");
        if (index_relationshipStatus != -1) {
            if(cursor.isNull(index_relationshipStatus)) {
                model.put("relationship_status", null);
            } else {
                model.put("relationship_status", cursor.getInt(index_relationshipStatus));
            }
        }
        int index_tag = cursor.getColumnIndex("tag");
        if (index_tag != -1) {
            model.put("tag", cursor.getInt(index_tag));
        }
    }

    @Override
    public HealthProfile toModel(ModelContainer<HealthProfile, ?> model) {
        // Starts from a fresh HealthProfile, so absent or null keys leave userId and tag at 0 and
        // the boxed fields at null.
        HealthProfile pojo = new HealthProfile();
        Object value;
        value = model.getValue("user_id");
        if (value != null) {
            // This cast needs a Long; an Integer id that was never converted would throw
            // ClassCastException here.
            pojo.setUserId((Long) value);
        }
        value = model.getValue("period_cycle");
        if (value != null) {
            pojo.setPeriodCycle((Integer) value);
        }
        value = model.getValue("period_length");
        if (value != null) {
            pojo.setPeriodLength((Integer) value);
        }
        value = model.getValue("cycle_regularity");
        if (value != null) {
            pojo.setCycleRegularity((Integer) value);
        }
        value = model.getValue("birth_control");
        if (value != null) {
            pojo.setBirthControl((Integer) value);
        }
        value = model.getValue("birth_control_start");
        if (value != null) {
            pojo.setBirthControlStart((Long) value);
        }
        value = model.getValue("weight");
        if (value != null) {
            pojo.setWeight((Float) value);
        }
        value = model.getValue("height");
        if (value != null) {
            pojo.setHeight((Float) value);
        }
        value = model.getValue("relationship_status");
        if (value != null) {
            pojo.setRelationshipStatus((Integer) value);
        }
        value = model.getValue("tag");
        if (value != null) {
            // The Integer is unboxed into the primitive setter.
            pojo.setTag((Integer) value);
        }
        return pojo;
    }
}
