/*
 * Converts rows of the Insight table between SQLite and a DBFlow ModelContainer, which holds each
 * value under its column name. Writing goes out through bindToContentValues, which fills named
 * entries, or bindToStatement, which fills positional parameters 1 to 18. Reading comes in through
 * loadFromCursor, and toModel then copies a filled container into a new Insight through its
 * setters. The "id" column serves as the key for caching, for the primary-key WHERE clause and for
 * the existence check. Of the eighteen columns, only "liked" passes through the Boolean type
 * converter, which stores it as an Integer.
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

public final class Insight$Container extends ModelContainerAdapter<Insight> {
  /**
   * Maps each of the 18 column names to the Java type its value has in the container, and
   * getClassForColumn reads it. The map is public and mutable, so entries added elsewhere change
   * what getClassForColumn reports. "liked" is listed as boolean.class even though the database
   * side holds an Integer.
   */
  public final Map<String, Class<?>> columnTypes = new HashMap<>();

  public Insight$Container() {
    // The entries here follow the same column order as the positional indexes in bindToStatement,
    // where "id" is 1 and "icon_url" is 18. The HashMap itself keeps no order, so this listing is
    // the only place the sequence can be read.
    columnTypes.put("id", long.class);
    columnTypes.put("type", long.class);
    columnTypes.put("title", String.class);
    columnTypes.put("share_count", int.class);
    columnTypes.put("body", String.class);
    columnTypes.put("source", String.class);
    columnTypes.put("liked", boolean.class);
    columnTypes.put("premium", int.class);
    columnTypes.put("like_count", int.class);
    columnTypes.put("page_url", String.class);
    columnTypes.put("time_created", long.class);
    columnTypes.put("link", String.class);
    columnTypes.put("date", String.class);
    columnTypes.put("html_body", String.class);
    columnTypes.put("is_lock", int.class);
    columnTypes.put("lock_image_url", String.class);
    columnTypes.put("icon", String.class);
    columnTypes.put("icon_url", String.class);
  }

  @Override
  public Class<Insight> getModelClass() {
    return Insight.class;
  }

  @Override
  public Object getCachingId(ModelContainer<Insight, ?> model) {
    // Returns the container's raw "id" value without casting it, so it is null when no id has been
    // put.
    return model.getValue("id");
  }

  @Override
  public final Class<?> getClassForColumn(String columnName) {
    // Lookup is by snake_case column name, not by Insight property name: "like_count" yields
    // int.class, while "likeCount" is absent from the map and yields null.
    return columnTypes.get(columnName);
  }

  @Override
  public void bindToContentValues(ContentValues contentValues,
      ModelContainer<Insight, ?> model) {
    // Each column is read from the container and cast to its declared wrapper type. A container
    // holding another type under that key, such as an Integer under "id", fails here with a
    // ClassCastException. A null value is written as an explicit NULL rather than left out, so an
    // update built from these values overwrites the column instead of keeping its stored value.
    Long $id = (Long) model.getValue("id");
    if ($id != null) {
      contentValues.put("id", $id);
    } else {
      contentValues.putNull("id");
    }
    Long $type = (Long) model.getValue("type");
    if ($type != null) {
      contentValues.put("type", $type);
    } else {
      contentValues.putNull("type");
    }
    String $title = (String) model.getValue("title");
    if ($title != null) {
      contentValues.put("title", $title);
    } else {
      contentValues.putNull("title");
    }
    Integer $shareCount = (Integer) model.getValue("share_count");
    if ($shareCount != null) {
      contentValues.put("share_count", $shareCount);
    } else {
      contentValues.putNull("share_count");
    }
    String $body = (String) model.getValue("body");
    if ($body != null) {
      contentValues.put("body", $body);
    } else {
      contentValues.putNull("body");
    }
    String $source = (String) model.getValue("source");
    if ($source != null) {
      contentValues.put("source", $source);
    } else {
      contentValues.putNull("source");
    }
    // "liked" goes through the registered Boolean converter's getDBValue. The result is cast to
    // Integer, so the converter must produce an Integer or a null; only a null result leads to
    // putNull.
    Integer $liked = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getValue("liked"));
    if ($liked != null) {
      contentValues.put("liked", $liked);
    } else {
      contentValues.putNull("liked");
    }
    Integer $premium = (Integer) model.getValue("premium");
    if ($premium != null) {
      contentValues.put("premium", $premium);
    } else {
      contentValues.putNull("premium");
    }
    Integer $likeCount = (Integer) model.getValue("like_count");
    if ($likeCount != null) {
      contentValues.put("like_count", $likeCount);
    } else {
      contentValues.putNull("like_count");
    }
    String $pageUrl = (String) model.getValue("page_url");
    if ($pageUrl != null) {
      contentValues.put("page_url", $pageUrl);
    } else {
      contentValues.putNull("page_url");
    }
    Long $timeCreated = (Long) model.getValue("time_created");
    if ($timeCreated != null) {
      contentValues.put("time_created", $timeCreated);
    } else {
      contentValues.putNull("time_created");
    }
    String $link = (String) model.getValue("link");
    if ($link != null) {
      contentValues.put("link", $link);
    } else {
      contentValues.putNull("link");
    }
    String $date = (String) model.getValue("date");
    if ($date != null) {
      contentValues.put("date", $date);
    } else {
      contentValues.putNull("date");
    }
    String $htmlBody = (String) model.getValue("html_body");
    if ($htmlBody != null) {
      contentValues.put("html_body", $htmlBody);
    } else {
      contentValues.putNull("html_body");
    }
    Integer $isLock = (Integer) model.getValue("is_lock");
    if ($isLock != null) {
      contentValues.put("is_lock", $isLock);
    } else {
      contentValues.putNull("is_lock");
    }
    String $lockImageUrl = (String) model.getValue("lock_image_url");
    if ($lockImageUrl != null) {
      contentValues.put("lock_image_url", $lockImageUrl);
    } else {
      contentValues.putNull("lock_image_url");
    }
    String $icon = (String) model.getValue("icon");
    if ($icon != null) {
      contentValues.put("icon", $icon);
    } else {
      contentValues.putNull("icon");
    }
    String $iconUrl = (String) model.getValue("icon_url");
    if ($iconUrl != null) {
      contentValues.put("icon_url", $iconUrl);
    } else {
      contentValues.putNull("icon_url");
    }
  }

  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement, ModelContainer<Insight, ?> model) {
    // Parameter positions are hard-coded in the same column order as the constructor, so the
    // statement these values feed needs its placeholders in that order. For example, share_count
    // is fourth, so an Integer 12 is bound as bindLong(4, 12L), and a missing value as
    // bindNull(4). Moving a column in one place and not the other shifts values into the wrong
    // columns without any error.
    Long $id = (Long) model.getValue("id");
    if ($id != null) {
      sqLiteStatement.bindLong(1, $id);
    } else {
      sqLiteStatement.bindNull(1);
    }
    Long $type = (Long) model.getValue("type");
    if ($type != null) {
      sqLiteStatement.bindLong(2, $type);
    } else {
      sqLiteStatement.bindNull(2);
    }
    String $title = (String) model.getValue("title");
    if ($title != null) {
      sqLiteStatement.bindString(3, $title);
    } else {
      sqLiteStatement.bindNull(3);
    }
    Integer $shareCount = (Integer) model.getValue("share_count");
    if ($shareCount != null) {
      sqLiteStatement.bindLong(4, $shareCount);
    } else {
      sqLiteStatement.bindNull(4);
    }
    String $body = (String) model.getValue("body");
    if ($body != null) {
      sqLiteStatement.bindString(5, $body);
    } else {
      sqLiteStatement.bindNull(5);
    }
    String $source = (String) model.getValue("source");
    if ($source != null) {
      sqLiteStatement.bindString(6, $source);
    } else {
      sqLiteStatement.bindNull(6);
    }
    // The same Boolean conversion as in bindToContentValues, bound at position 7 with bindLong.
    Integer $liked = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getValue("liked"));
    if ($liked != null) {
      sqLiteStatement.bindLong(7, $liked);
    } else {
      sqLiteStatement.bindNull(7);
    }
    Integer $premium = (Integer) model.getValue("premium");
    if ($premium != null) {
      sqLiteStatement.bindLong(8, $premium);
    } else {
      sqLiteStatement.bindNull(8);
    }
    Integer $likeCount = (Integer) model.getValue("like_count");
    if ($likeCount != null) {
      sqLiteStatement.bindLong(9, $likeCount);
    } else {
      sqLiteStatement.bindNull(9);
    }
    String $pageUrl = (String) model.getValue("page_url");
    if ($pageUrl != null) {
      sqLiteStatement.bindString(10, $pageUrl);
    } else {
      sqLiteStatement.bindNull(10);
    }
    Long $timeCreated = (Long) model.getValue("time_created");
    if ($timeCreated != null) {
      sqLiteStatement.bindLong(11, $timeCreated);
    } else {
      sqLiteStatement.bindNull(11);
    }
    String $link = (String) model.getValue("link");
    if ($link != null) {
      sqLiteStatement.bindString(12, $link);
    } else {
      sqLiteStatement.bindNull(12);
    }
    String $date = (String) model.getValue("date");
    if ($date != null) {
      sqLiteStatement.bindString(13, $date);
    } else {
      sqLiteStatement.bindNull(13);
    }
    String $htmlBody = (String) model.getValue("html_body");
    if ($htmlBody != null) {
      sqLiteStatement.bindString(14, $htmlBody);
    } else {
      sqLiteStatement.bindNull(14);
    }
    Integer $isLock = (Integer) model.getValue("is_lock");
    if ($isLock != null) {
      sqLiteStatement.bindLong(15, $isLock);
    } else {
      sqLiteStatement.bindNull(15);
    }
    String $lockImageUrl = (String) model.getValue("lock_image_url");
    if ($lockImageUrl != null) {
      sqLiteStatement.bindString(16, $lockImageUrl);
    } else {
      sqLiteStatement.bindNull(16);
    }
    String $icon = (String) model.getValue("icon");
    if ($icon != null) {
      sqLiteStatement.bindString(17, $icon);
    } else {
      sqLiteStatement.bindNull(17);
    }
    String $iconUrl = (String) model.getValue("icon_url");
    if ($iconUrl != null) {
      sqLiteStatement.bindString(18, $iconUrl);
    } else {
      sqLiteStatement.bindNull(18);
    }
  }

  @Override
  public boolean exists(ModelContainer<Insight, ?> model) {
    // Runs a SELECT on the Insight table filtered by the id condition from getPrimaryModelWhere,
    // and reports whether at least one row comes back.
    return new Select().from(Insight.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public ConditionQueryBuilder<Insight> getPrimaryModelWhere(
      ModelContainer<Insight, ?> model) {
    // Builds "id = value" from the container's raw id. This is the single condition that exists
    // uses to find the row.
    ConditionQueryBuilder<Insight> clause = new ConditionQueryBuilder<Insight>(Insight.class,
        Condition.column("id").is(model.getValue("id")));
    return clause;
  }

  @Override
  public void loadFromCursor(Cursor cursor, ModelContainer<Insight, ?> model) {
    // getColumnIndex returns -1 when the cursor does not project a column, and that column is then
    // skipped. A cursor selecting only id and title therefore leaves every other key in the
    // container as it was before.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1) {
      // Numeric columns are read with getLong or getInt and no isNull check, so a SQL NULL is
      // stored as whatever the cursor returns for it rather than as null, unlike the text columns.
      model.put("id", cursor.getLong(index_id));
    }
    int index_type = cursor.getColumnIndex("type");
    if(index_type != -1) {
      model.put("type", cursor.getLong(index_type));
    }
    int index_title = cursor.getColumnIndex("title");
    if(index_title != -1) {
      // Text columns check isNull first, so a NULL in the database becomes a null in the container
      // rather than a string.
      model.put("title", (cursor.isNull(index_title)) ? null : (String)cursor.getString(index_title));
    }
    int index_share_count = cursor.getColumnIndex("share_count");
    if(index_share_count != -1) {
      model.put("share_count", cursor.getInt(index_share_count));
    }
    int index_body = cursor.getColumnIndex("body");
    if(index_body != -1) {
      model.put("body", (cursor.isNull(index_body)) ? null : (String)cursor.getString(index_body));
    }
    int index_source = cursor.getColumnIndex("source");
    if(index_source != -1) {
      model.put("source", (cursor.isNull(index_source)) ? null : (String)cursor.getString(index_source));
    }
    int index_liked = cursor.getColumnIndex("liked");
    if(index_liked != -1) {
      // The int stored for "liked" is turned back into a Boolean by the same converter used when
      // writing. Like the other numeric columns, it has no isNull check.
      model.put("liked", (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_liked)));
    }
    int index_premium = cursor.getColumnIndex("premium");
    if(index_premium != -1) {
      model.put("premium", cursor.getInt(index_premium));
    }
    int index_like_count = cursor.getColumnIndex("like_count");
    if(index_like_count != -1) {
      model.put("like_count", cursor.getInt(index_like_count));
    }
    int index_page_url = cursor.getColumnIndex("page_url");
    if(index_page_url != -1) {
      model.put("page_url", (cursor.isNull(index_page_url)) ? null : (String)cursor.getString(index_page_url));
    }
    int index_time_created = cursor.getColumnIndex("time_created");
    if(index_time_created != -1) {
      model.put("time_created", cursor.getLong(index_time_created));
    }
    int index_link = cursor.getColumnIndex("link");
    if(index_link != -1) {
      model.put("link", (cursor.isNull(index_link)) ? null : (String)cursor.getString(index_link));
    }
    int index_date = cursor.getColumnIndex("date");
    if(index_date != -1) {
      model.put("date", (cursor.isNull(index_date)) ? null : (String)cursor.getString(index_date));
    }
    int index_html_body = cursor.getColumnIndex("html_body");
    if(index_html_body != -1) {
      model.put("html_body", (cursor.isNull(index_html_body)) ? null : (String)cursor.getString(index_html_body));
    }
    int index_is_lock = cursor.getColumnIndex("is_lock");
    if(index_is_lock != -1) {
      model.put("is_lock", cursor.getInt(index_is_lock));
    }
    int index_lock_image_url = cursor.getColumnIndex("lock_image_url");
    if(index_lock_image_url != -1) {
      model.put("lock_image_url", (cursor.isNull(index_lock_image_url)) ? null : (String)cursor.getString(index_lock_image_url));
    }
    int index_icon = cursor.getColumnIndex("icon");
    if(index_icon != -1) {
      model.put("icon", (cursor.isNull(index_icon)) ? null : (String)cursor.getString(index_icon));
    }
    int index_icon_url = cursor.getColumnIndex("icon_url");
    if(index_icon_url != -1) {
      model.put("icon_url", (cursor.isNull(index_icon_url)) ? null : (String)cursor.getString(index_icon_url));
    }
  }

  @Override
  public Insight toModel(ModelContainer<Insight, ?> model) {
    // Each setter runs only when the container holds a non-null value. A key that is missing or
    // null leaves the Insight field at whatever value a new Insight starts with. For example, a
    // container with id 5 and no title gives setId(5L), and setTitle is never called.
    Insight instance = new Insight();
    Object model_id = model.getValue("id");
    if(model_id != null) {
      instance.setId((Long) model_id);
    }
    Object model_type = model.getValue("type");
    if(model_type != null) {
      instance.setType((Long) model_type);
    }
    Object model_title = model.getValue("title");
    if(model_title != null) {
      instance.setTitle((String) model_title);
    }
    Object model_shareCount = model.getValue("share_count");
    if(model_shareCount != null) {
      instance.setShareCount((Integer) model_shareCount);
    }
    Object model_body = model.getValue("body");
    if(model_body != null) {
      instance.setBody((String) model_body);
    }
    Object model_source = model.getValue("source");
    if(model_source != null) {
      instance.setSource((String) model_source);
    }
    Object model_liked = model.getValue("liked");
    if(model_liked != null) {
      // The cast expects a Boolean here, which is what loadFromCursor puts. A container filled by
      // hand with an Integer under "liked" fails at this line.
      instance.setLiked((Boolean) model_liked);
    }
    Object model_premium = model.getValue("premium");
    if(model_premium != null) {
      instance.setPremium((Integer) model_premium);
    }
    Object model_likeCnt = model.getValue("like_count");
    if(model_likeCnt != null) {
      // The column "like_count" maps to the setter setLikeCnt. Column name and property name
      // differ here, so a search for one does not find the other.
      instance.setLikeCnt((Integer) model_likeCnt);
    }
    Object model_pageUrl = model.getValue("page_url");
    if(model_pageUrl != null) {
      instance.setPageUrl((String) model_pageUrl);
    }
    Object model_timeCreated = model.getValue("time_created");
    if(model_timeCreated != null) {
      instance.setTimeCreated((Long) model_timeCreated);
    }
    Object model_link = model.getValue("link");
    if(model_link != null) {
      instance.setLink((String) model_link);
    }
    Object model_date = model.getValue("date");
    if(model_date != null) {
      instance.setDate((String) model_date);
    }
    Object model_htmlBody = model.getValue("html_body");
    if(model_htmlBody != null) {
      instance.setHtmlBody((String) model_htmlBody);
    }
    Object model_isLock = model.getValue("is_lock");
    if(model_isLock != null) {
      instance.setIsLock((Integer) model_isLock);
    }
    Object model_lockImageUrl = model.getValue("lock_image_url");
    if(model_lockImageUrl != null) {
      instance.setLockImageUrl((String) model_lockImageUrl);
    }
    Object model_icon = model.getValue("icon");
    if(model_icon != null) {
      instance.setIcon((String) model_icon);
    }
    Object model_iconUrl = model.getValue("icon_url");
    if(model_iconUrl != null) {
      instance.setIconUrl((String) model_iconUrl);
    }
    // The Insight is built fresh on each call and keeps no link to the container. Later changes to
    // either one do not reach the other.
    return instance;
  }
}
