/*
 * Performs the same row mapping as Journal$Adapter, but for a ModelContainer, a map from column
 * name to boxed value, instead of a Journal object. loadFromCursor fills the container from a
 * cursor, bindToContentValues and bindToStatement write it back, and toModel turns it into a
 * Journal. Every method casts values to the boxed form of the types in columnTypes, so values
 * other code puts into a container must use those types. Unlike in the adapter, any column, the
 * numeric ones included, is written as NULL when its entry is null.
 */
package com.weldetra.android.eve.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

import java.util.HashMap;
import java.util.Map;

public final class Journal$Container extends ModelContainerAdapter<Journal> {

  /**
   * Column types of the table, keyed by column name.
   **/
  public final Map<String, Class<?>> columnTypes = new HashMap<String, Class<?>>();

  /**
   * Filled once per instance; getClassForColumn reads only this map.
   */
  public Journal$Container() {
    columnTypes.put("uuid", String.class);
    columnTypes.put("content", String.class);
    columnTypes.put("date", String.class);
    columnTypes.put("thumbnail", String.class);
    columnTypes.put("share_bff", int.class);
    columnTypes.put("share_forum", int.class);
    columnTypes.put("count_like", int.class);
    columnTypes.put("count_view", int.class);
    columnTypes.put("time_created", long.class);
    columnTypes.put("user_id", long.class);
    // These types must match what loadFromCursor() and toModel() cast to. int and long columns are
    // read back as Integer and Long, and a mismatched boxed type throws ClassCastException.
    columnTypes.put("read", boolean.class);
  }

  @Override
  public Class<Journal> getModelClass() {
    return Journal.class;
  }

  @Override
  public Object getCachingId(final ModelContainer<Journal, ?> container) {
    // Returns the container's uuid entry as the cache key, so a container and a Journal with the
    // same uuid yield the same key.
    return container.getValue("uuid");
  }

  @Override
  public final Class<?> getClassForColumn(String columnName) {
    // HashMap.get returns null for a name not registered in the constructor.
    return columnTypes.get(columnName);
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, ModelContainer<Journal, ?> container) {
    // Each value is cast to the type registered for its column before writing; a value of another
    // type, such as an Integer under time_created, throws ClassCastException.
    String uuid = (String) container.getValue("uuid");
    if(uuid != null) {
      contentValues.put("uuid", uuid);
    } else {
      contentValues.putNull("uuid");
    }
    String content = (String) container.getValue("content");
    if(content != null) {
      contentValues.put("content", content);
    } else {
      contentValues.putNull("content");
    }
    String date = (String) container.getValue("date");
    if(date != null) {
      contentValues.put("date", date);
    } else {
      contentValues.putNull("date");
    }
    String thumbnail = (String) container.getValue("thumbnail");
    if(thumbnail != null) {
      contentValues.put("thumbnail", thumbnail);
    } else {
      contentValues.putNull("thumbnail");
    }
    // The container has no primitive defaults, so a numeric entry that is unset or null is written
    // as NULL rather than 0. A null content or time_created makes the write fail under the table's
    // NOT NULL ON CONFLICT FAIL constraints.
    Integer shareBff = (Integer) container.getValue("share_bff");
    if(shareBff != null) {
      contentValues.put("share_bff", shareBff);
    } else {
      contentValues.putNull("share_bff");
    }
    Integer shareForum = (Integer) container.getValue("share_forum");
    if(shareForum != null) {
      contentValues.put("share_forum", shareForum);
    } else {
      contentValues.putNull("share_forum");
    }
    Integer countLike = (Integer) container.getValue("count_like");
    if(countLike != null) {
      contentValues.put("count_like", countLike);
    } else {
      contentValues.putNull("count_like");
    }
    Integer countView = (Integer) container.getValue("count_view");
    if(countView != null) {
      contentValues.put("count_view", countView);
    } else {
      contentValues.putNull("count_view");
    }
    Long timeCreated = (Long) container.getValue("time_created");
    if(timeCreated != null) {
      contentValues.put("time_created", timeCreated);
    } else {
      contentValues.putNull("time_created");
    }
    Long userId = (Long) container.getValue("user_id");
    if(userId != null) {
      contentValues.put("user_id", userId);
    } else {
      contentValues.putNull("user_id");
    }
    // The raw entry is handed to the Boolean converter unchanged, so it must be a Boolean, and the
    // converter's result must be an Integer for the cast below.
    Object refRead = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(container.getValue("read"));
    if(refRead != null) {
      contentValues.put("read", (Integer) refRead);
    } else {
      contentValues.putNull("read");
    }
  }

  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement, ModelContainer<Journal, ?> container) {
    // Positions 1 to 11 must follow the INSERT column order used by the adapter, the same order as
    // in bindToContentValues().
    int start = 1;
    String uuid = (String) container.getValue("uuid");
    if(uuid != null) {
      sqLiteStatement.bindString(start, uuid);
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    String content = (String) container.getValue("content");
    if(content != null) {
      sqLiteStatement.bindString(start, content);
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    String date = (String) container.getValue("date");
    if(date != null) {
      sqLiteStatement.bindString(start, date);
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    String thumbnail = (String) container.getValue("thumbnail");
    if(thumbnail != null) {
      sqLiteStatement.bindString(start, thumbnail);
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    Integer shareBff = (Integer) container.getValue("share_bff");
    if(shareBff != null) {
      // intValue() widens to the long that bindLong takes, and a null entry is bound as NULL
      // instead of 0.
      sqLiteStatement.bindLong(start, shareBff.intValue());
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    Integer shareForum = (Integer) container.getValue("share_forum");
    if(shareForum != null) {
      sqLiteStatement.bindLong(start, shareForum.intValue());
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    Integer countLike = (Integer) container.getValue("count_like");
    if(countLike != null) {
      sqLiteStatement.bindLong(start, countLike.intValue());
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    Integer countView = (Integer) container.getValue("count_view");
    if(countView != null) {
      sqLiteStatement.bindLong(start, countView.intValue());
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    Long timeCreated = (Long) container.getValue("time_created");
    if(timeCreated != null) {
      // bindLong takes a long, so the Long is unboxed here; the null check above keeps that
      // unboxing from throwing.
      sqLiteStatement.bindLong(start, timeCreated);
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    Long userId = (Long) container.getValue("user_id");
    if(userId != null) {
      sqLiteStatement.bindLong(start, userId);
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    Object refRead = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(container.getValue("read"));
    if(refRead != null) {
      sqLiteStatement.bindLong(start, ((Integer) refRead).intValue());
    } else {
      sqLiteStatement.bindNull(start);
    }
  }

  @Override
  public boolean exists(ModelContainer<Journal, ?> container) {
    // Performs the same existence check as Journal$Adapter, with the uuid taken from the
    // container's entry.
    return new Select().from(Journal.class).where(getPrimaryModelWhere(container)).hasData();
  }

  @Override
  public ConditionQueryBuilder<Journal> getPrimaryModelWhere(ModelContainer<Journal, ?> container) {
    // The condition takes its value from the container's uuid entry, so it matches the container's
    // row only when that entry holds the row's uuid.
    return new ConditionQueryBuilder<Journal>(Journal.class, Condition.column("uuid").is(
        container.getValue("uuid")));
  }

  @Override
  public void loadFromCursor(Cursor cursor, ModelContainer<Journal, ?> modelContainer) {
    // A column missing from the cursor leaves its entry untouched, while a NULL uuid, date or
    // thumbnail is stored as an explicit null entry; toModel treats both cases the same.
    int index_uuid = cursor.getColumnIndex("uuid");
    if(index_uuid != -1) {
      if(cursor.isNull(index_uuid)) {
        modelContainer.put("uuid", null);
      } else {
        modelContainer.put("uuid", cursor.getString(index_uuid));
      }
    }
    int index_content = cursor.getColumnIndex("content");
    if(index_content != -1) {
      modelContainer.put("content", cursor.getString(index_content));
    }
    int index_date = cursor.getColumnIndex("date");
    if(index_date != -1) {
      if(cursor.isNull(index_date)) {
        modelContainer.put("date", null);
      } else {
        modelContainer.put("date", cursor.getString(index_date));
      }
    }
    int index_thumbnail = cursor.getColumnIndex("thumbnail");
    if(index_thumbnail != -1) {
      if(cursor.isNull(index_thumbnail)) {
        modelContainer.put("thumbnail", null);
      } else {
        modelContainer.put("thumbnail", cursor.getString(index_thumbnail));
      }
    }
    int index_share_bff = cursor.getColumnIndex("share_bff");
    if(index_share_bff != -1) {
      // The int values are boxed to Integer here, which matches the casts in bindToContentValues(),
      // bindToStatement() and toModel().
      modelContainer.put("share_bff", cursor.getInt(index_share_bff));
    }
    int index_share_forum = cursor.getColumnIndex("share_forum");
    if(index_share_forum != -1) {
      modelContainer.put("share_forum", cursor.getInt(index_share_forum));
    }
    int index_count_like = cursor.getColumnIndex("count_like");
    if(index_count_like != -1) {
      modelContainer.put("count_like", cursor.getInt(index_count_like));
    }
    int index_count_view = cursor.getColumnIndex("count_view");
    if(index_count_view != -1) {
      modelContainer.put("count_view", cursor.getInt(index_count_view));
    }
    int index_time_created = cursor.getColumnIndex("time_created");
    if(index_time_created != -1) {
      // Boxed to Long, the type the binding methods and toModel cast time_created and user_id to.
      modelContainer.put("time_created", cursor.getLong(index_time_created));
    }
    int index_user_id = cursor.getColumnIndex("user_id");
    if(index_user_id != -1) {
      modelContainer.put("user_id", cursor.getLong(index_user_id));
    }
    int index_read = cursor.getColumnIndex("read");
    if(index_read != -1) {
      // read is stored as a Boolean after conversion, the form that toModel casts to and that the
      // binding methods hand back to the converter.
      modelContainer.put("read", (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_read)));
    }
  }

  @Override
  public Journal toModel(ModelContainer<Journal, ?> modelContainer) {
    // Starts from a fresh Journal, so a missing or null entry skips its setter and leaves the
    // Journal default. For example, a container holding only uuid and content gives date "",
    // thumbnail "", counters 0, time_created 0 and read false.
    Journal model = new Journal();
    Object refUuid = modelContainer.getValue("uuid");
    if(refUuid != null) {
      model.setUuid((String) refUuid);
    }
    Object refContent = modelContainer.getValue("content");
    if(refContent != null) {
      model.setContent((String) refContent);
    }
    Object refDate = modelContainer.getValue("date");
    if(refDate != null) {
      model.setDate((String) refDate);
    }
    Object refThumbnail = modelContainer.getValue("thumbnail");
    if(refThumbnail != null) {
      model.setThumbnail((String) refThumbnail);
    }
    Object refShareBff = modelContainer.getValue("share_bff");
    if(refShareBff != null) {
      // The Integer is unboxed into the setter's int parameter; the null check above keeps that
      // unboxing from throwing.
      model.setShareBff((Integer) refShareBff);
    }
    Object refShareForum = modelContainer.getValue("share_forum");
    if(refShareForum != null) {
      model.setShareForum((Integer) refShareForum);
    }
    Object refCountLike = modelContainer.getValue("count_like");
    if(refCountLike != null) {
      model.setCountLike((Integer) refCountLike);
    }
    Object refCountView = modelContainer.getValue("count_view");
    if(refCountView != null) {
      model.setCountView((Integer) refCountView);
    }
    Object refTimeCreated = modelContainer.getValue("time_created");
    if(refTimeCreated != null) {
      model.setTimeCreated((Long) refTimeCreated);
    }
    Object refUserId = modelContainer.getValue("user_id");
    if(refUserId != null) {
      model.setUserId((Long) refUserId);
    }
    Object refRead = modelContainer.getValue("read");
    if(refRead != null) {
      // Cast to Boolean, the type loadFromCursor stores; an entry holding the converted Integer
      // instead would throw ClassCastException here.
      model.setRead((Boolean) refRead);
    }
    return model;
  }
}
