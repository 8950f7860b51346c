/*
 * Maps Journal objects to and from rows of the SQLite table Journal for DBFlow, with the string
 * column uuid serving as both primary key and cache key. Reads go through loadFromCursor, which
 * copies only the columns present in the cursor onto the model. Writes go through
 * bindToContentValues or bindToStatement, the latter paired with the positional INSERT from
 * getInsertStatementQuery. The read column is stored as an integer through the Boolean type
 * converter registered with FlowManager, in both directions. getCachingId,
 * getCachingIdFromCursorIndex and getCachingColumnName all resolve to the same uuid string, so
 * cached and freshly loaded rows match.
 */
package com.weldetra.android.eve.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class Journal$Adapter extends ModelAdapter<Journal> {

  @Override
  public boolean exists(Journal model) {
    // Runs a SELECT filtered on this model's uuid and returns true when at least one row comes
    // back; the row's other columns play no part.
    return new Select().from(Journal.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public Object getCachingId(Journal model) {
    return model.getUuid();
  }

  @Override
  public ConditionQueryBuilder<Journal> getPrimaryModelWhere(Journal model) {
    // Matches the row by uuid alone, so two Journal objects with the same uuid address the same
    // row whatever their other fields hold.
    return new ConditionQueryBuilder<Journal>(Journal.class, Condition.column("uuid").is(model.getUuid()));
  }

  @Override
  public void loadFromCursor(Cursor cursor, Journal model) {
    // getColumnIndex returns -1 for a column missing from the cursor's projection, and that field
    // keeps its current value. For example, a query selecting only uuid and content leaves date,
    // thumbnail and the counters as the model already held them.
    int index_uuid = cursor.getColumnIndex("uuid");
    if(index_uuid != -1) {
      if(cursor.isNull(index_uuid)) {
        model.setUuid(null);
      } else {
        model.setUuid(cursor.getString(index_uuid));
      }
    }

    int index_content = cursor.getColumnIndex("content");
    if(index_content != -1) {
      model.setContent(cursor.getString(index_content));
    }

    int index_date = cursor.getColumnIndex("date");
    if(index_date != -1) {
      if(cursor.isNull(index_date)) {
        model.setDate(null);
      } else {
        model.setDate(cursor.getString(index_date));
      }
    }

    int index_thumbnail = cursor.getColumnIndex("thumbnail");
    if(index_thumbnail != -1) {
      if(cursor.isNull(index_thumbnail)) {
        model.setThumbnail(null);
      } else {
        model.setThumbnail(cursor.getString(index_thumbnail));
      }
    }

    int index_share_bff = cursor.getColumnIndex("share_bff");
    if(index_share_bff != -1) {
      model.setShareBff(cursor.getInt(index_share_bff));
    }

    int index_share_forum = cursor.getColumnIndex("share_forum");
    if(index_share_forum != -1) {
      model.setShareForum(cursor.getInt(index_share_forum));
    }

    int index_count_like = cursor.getColumnIndex("count_like");
    if(index_count_like != -1) {
      model.setCountLike(cursor.getInt(index_count_like));
    }

    int index_count_view = cursor.getColumnIndex("count_view");
    if(index_count_view != -1) {
      model.setCountView(cursor.getInt(index_count_view));
    }

    int index_time_created = cursor.getColumnIndex("time_created");
    if(index_time_created != -1) {
      model.setTimeCreated(cursor.getLong(index_time_created));
    }

    int index_user_id = cursor.getColumnIndex("user_id");
    if(index_user_id != -1) {
      model.setUserId(cursor.getLong(index_user_id));
    }

    int index_read = cursor.getColumnIndex("read");
    if(index_read != -1) {
      // The stored integer is turned back into a Boolean by the same converter the two binding
      // methods use for writing, so both directions agree on the encoding.
      model.setRead((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_read)));
    }
  }

  @Override
  public final Journal newInstance() {
    return new Journal();
  }

  @Override
  public Class<Journal> getModelClass() {
    return Journal.class;
  }

  @Override
  public ConditionQueryBuilder<Journal> getPrimaryModelWhere() {
    // Unlike the overload above, this builds the uuid condition with "?" instead of a particular
    // model's uuid, so it is not tied to one object.
    return new ConditionQueryBuilder<Journal>(Journal.class, Condition.column("uuid").is("?"));
  }

  @Override
  public Object getCachingIdFromCursorIndex(Cursor cursor, int columnIndex) {
    // Reads the uuid column as a string, the same form getCachingId returns, so a lookup from a
    // cursor row finds the entry stored for the model.
    return cursor.getString(columnIndex);
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, Journal model) {
    // Null strings become explicit SQL NULLs rather than omitted keys, so an update overwrites an
    // earlier value; a null content is rejected by the table's NOT NULL ON CONFLICT FAIL
    // constraint.
    if(model.getUuid() != null) {
      contentValues.put("uuid", model.getUuid());
    } else {
      contentValues.putNull("uuid");
    }
    if(model.getContent() != null) {
      contentValues.put("content", model.getContent());
    } else {
      contentValues.putNull("content");
    }
    if(model.getDate() != null) {
      contentValues.put("date", model.getDate());
    } else {
      contentValues.putNull("date");
    }
    if(model.getThumbnail() != null) {
      contentValues.put("thumbnail", model.getThumbnail());
    } else {
      contentValues.putNull("thumbnail");
    }
    // Primitive fields always supply a value, 0 when never set, so these columns are never written
    // as NULL from a Journal object.
    contentValues.put("share_bff", model.getShareBff());
    contentValues.put("share_forum", model.getShareForum());
    contentValues.put("count_like", model.getCountLike());
    contentValues.put("count_view", model.getCountView());
    contentValues.put("time_created", model.getTimeCreated());
    contentValues.put("user_id", model.getUserId());
    // The cast requires the Boolean converter to produce an Integer database value; any other type
    // throws ClassCastException here.
    Object refRead = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getRead());
    if(refRead != null) {
      contentValues.put("read", (Integer) refRead);
    } else {
      contentValues.putNull("read");
    }
  }

  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement, Journal model) {
    // SQLite parameters are 1-based and start advances after every column, so uuid binds at 1,
    // time_created at 9 and read at 11.
    int start = 1;
    if(model.getUuid() != null) {
      sqLiteStatement.bindString(start, model.getUuid());
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    if(model.getContent() != null) {
      sqLiteStatement.bindString(start, model.getContent());
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    if(model.getDate() != null) {
      sqLiteStatement.bindString(start, model.getDate());
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    if(model.getThumbnail() != null) {
      sqLiteStatement.bindString(start, model.getThumbnail());
    } else {
      sqLiteStatement.bindNull(start);
    }
    start++;
    sqLiteStatement.bindLong(start, model.getShareBff());
    start++;
    sqLiteStatement.bindLong(start, model.getShareForum());
    start++;
    sqLiteStatement.bindLong(start, model.getCountLike());
    start++;
    sqLiteStatement.bindLong(start, model.getCountView());
    start++;
    sqLiteStatement.bindLong(start, model.getTimeCreated());
    start++;
    sqLiteStatement.bindLong(start, model.getUserId());
    start++;
    Object refRead = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getRead());
    if(refRead != null) {
      sqLiteStatement.bindLong(start, ((Integer) refRead).intValue());
    } else {
      sqLiteStatement.bindNull(start);
    }
  }

  @Override
  public String getTableName() {
    return "Journal";
  }

  @Override
  public String getCachingColumnName() {
    return "uuid";
  }

  @Override
  public String getCreationQuery() {
    // Only content and time_created are NOT NULL, and ON CONFLICT FAIL makes a statement carrying
    // NULL there fail. The TEXT primary key holds the uppercase UUID string made by
    // Journal.createNew.
    return "CREATE TABLE IF NOT EXISTS `Journal`(`uuid` TEXT, `content` TEXT NOT NULL ON CONFLICT FAIL, `date` TEXT, `thumbnail` TEXT, `share_bff` INTEGER, `share_forum` INTEGER, `count_like` INTEGER, `count_view` INTEGER, `time_created` INTEGER NOT NULL ON CONFLICT FAIL, `user_id` INTEGER, `read` INTEGER, PRIMARY KEY(`uuid`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    // The 11 placeholders line up one-to-one with the bind order in bindToStatement().
    return "INSERT INTO `Journal` (`UUID`, `CONTENT`, `DATE`, `THUMBNAIL`, `SHARE_BFF`, `SHARE_FORUM`, `COUNT_LIKE`, `COUNT_VIEW`, `TIME_CREATED`, `USER_ID`, `READ`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  @Override
  public boolean cachingEnabled() {
    // Turns on DBFlow's model cache, keyed by the uuid value that the caching methods above
    // return.
    return true;
  }
}
