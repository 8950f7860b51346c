/*
 * Does the work of Notification$Adapter for a ModelContainer, a map from column name to value,
 * rather than for a Notification object. toModel builds a Notification from such a map,
 * loadFromCursor fills one from a row, and the two bind methods write its values as a row. exists
 * looks up a row by the map's id entry. Every value is boxed, so a column that the map holds null
 * for is read and written as NULL, not as the 0 a primitive field would give.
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
 * Writes Notification rows from a key-value container; column names and types match Notification$Adapter.
 */
public final class Notification$Container extends ModelContainerAdapter<Notification> {
  /**
   * Maps each column name to the type of its value, as getClassForColumn reports it.
   * action_context is listed under its column name, not under the model property
   * actionContextJson.
   */
  public final Map<String, Class<?>> columnTypes = new HashMap<>();

  public Notification$Container() {
    columnTypes.put("id", long.class);
    columnTypes.put("type", int.class);
    columnTypes.put("title", String.class);
    columnTypes.put("text", String.class);
    columnTypes.put("thumbnail", String.class);
    columnTypes.put("action_context", String.class);
    columnTypes.put("badge", int.class);
    columnTypes.put("unread", int.class);
    columnTypes.put("hidden", int.class);
    columnTypes.put("time_created", long.class);
  }

  @Override
  public Class<Notification> getModelClass() {
    return Notification.class;
  }

  @Override
  public final Class<?> getClassForColumn(String columnName) {
    // Returns null for any name not in columnTypes, such as "actionContextJson".
    return columnTypes.get(columnName);
  }

  @Override
  public Notification toModel(ModelContainer<Notification, ?> container) {
    // Fields are set only for entries that are present and non-null. For example, a map holding
    // only id 7 and title "Hi" gives a Notification with type 0, text null, badge 0 and
    // time_created 0.
    Notification model = new Notification();
    final Object idValue = container.getValue("id");
    if(idValue != null) {
      // Each cast needs the boxed type that loadFromCursor stores: an id put as an int literal
      // autoboxes to Integer and fails this Long cast with ClassCastException.
      model.setId((Long) idValue);
    }
    final Object typeValue = container.getValue("type");
    if(typeValue != null) {
      model.setType((Integer) typeValue);
    }
    final Object titleValue = container.getValue("title");
    if(titleValue != null) {
      model.setTitle((String) titleValue);
    }
    final Object textValue = container.getValue("text");
    if(textValue != null) {
      model.setText((String) textValue);
    }
    final Object thumbnailValue = container.getValue("thumbnail");
    if(thumbnailValue != null) {
      model.setThumbnail((String) thumbnailValue);
    }
    final Object actioncontextValue = container.getValue("action_context");
    if(actioncontextValue != null) {
      // The action_context entry becomes the model's actionContextJson, the one column whose
      // property has a different name.
      model.setActionContextJson((String) actioncontextValue);
    }
    final Object badgeValue = container.getValue("badge");
    if(badgeValue != null) {
      model.setBadge((Integer) badgeValue);
    }
    final Object unreadValue = container.getValue("unread");
    if(unreadValue != null) {
      model.setUnread((Integer) unreadValue);
    }
    final Object hiddenValue = container.getValue("hidden");
    if(hiddenValue != null) {
      model.setHidden((Integer) hiddenValue);
    }
    final Object timecreatedValue = container.getValue("time_created");
    if(timecreatedValue != null) {
      model.setTimeCreated((Long) timecreatedValue);
    }
    return model;
  }

  @Override
  public boolean exists(ModelContainer<Notification, ?> container) {
    // Runs a SELECT with the id condition from getPrimaryModelWhere and reports whether any row
    // matches.
    return new Select().from(Notification.class).where(getPrimaryModelWhere(container)).hasData();
  }

  @Override
  public ConditionQueryBuilder<Notification> getPrimaryModelWhere(ModelContainer<Notification, ?> container) {
    // Takes the key from the map's id entry, the same value that bindToStatement binds at position
    // 1.
    return new ConditionQueryBuilder<Notification>(Notification.class, Condition.column("id").is(container.getValue("id")));
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, ModelContainer<Notification, ?> container) {
    // A null id is written as NULL. Because id is the INTEGER PRIMARY KEY, SQLite then gives an
    // inserted row a new rowid instead of storing NULL.
    final Long id = (Long) container.getValue("id");
    if(id != null) {
      contentValues.put("id", id);
    } else {
      contentValues.putNull("id");
    }
    // Every column goes through the same step: cast the value to its boxed type, then put it if it
    // is non-null, or putNull if it is null.
    final Integer type = (Integer) container.getValue("type");
    if(type != null) {
      contentValues.put("type", type);
    } else {
      contentValues.putNull("type");
    }
    final String title = (String) container.getValue("title");
    if(title != null) {
      contentValues.put("title", title);
    } else {
      contentValues.putNull("title");
    }
    final String text = (String) container.getValue("text");
    if(text != null) {
      contentValues.put("text", text);
    } else {
      contentValues.putNull("text");
    }
    final String thumbnail = (String) container.getValue("thumbnail");
    if(thumbnail != null) {
      contentValues.put("thumbnail", thumbnail);
    } else {
      contentValues.putNull("thumbnail");
    }
    final String actioncontext = (String) container.getValue("action_context");
    if(actioncontext != null) {
      contentValues.put("action_context", actioncontext);
    } else {
      contentValues.putNull("action_context");
    }
    // badge, unread and hidden are written as NULL when the map gives null for them, whereas
    // Notification$Adapter always writes the model's int, which is 0 by default.
    final Integer badge = (Integer) container.getValue("badge");
    if(badge != null) {
      contentValues.put("badge", badge);
    } else {
      contentValues.putNull("badge");
    }
    final Integer unread = (Integer) container.getValue("unread");
    if(unread != null) {
      contentValues.put("unread", unread);
    } else {
      contentValues.putNull("unread");
    }
    final Integer hidden = (Integer) container.getValue("hidden");
    if(hidden != null) {
      contentValues.put("hidden", hidden);
    } else {
      contentValues.putNull("hidden");
    }
    final Long timecreated = (Long) container.getValue("time_created");
    if(timecreated != null) {
      contentValues.put("time_created", timecreated);
    } else {
      contentValues.putNull("time_created");
    }
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, ModelContainer<Notification, ?> container) {
    // Uses the same null handling as bindToContentValues, bound by position in the insert
    // statement's column order, from id at 1 through time_created at 10.
    final Long id = (Long) container.getValue("id");
    if(id != null) {
      statement.bindLong(1, id);
    } else {
      statement.bindNull(1);
    }
    final Integer type = (Integer) container.getValue("type");
    if(type != null) {
      statement.bindLong(2, type);
    } else {
      statement.bindNull(2);
    }
    final String title = (String) container.getValue("title");
    if(title != null) {
      statement.bindString(3, title);
    } else {
      statement.bindNull(3);
    }
    final String text = (String) container.getValue("text");
    if(text != null) {
      statement.bindString(4, text);
    } else {
      statement.bindNull(4);
    }
    final String thumbnail = (String) container.getValue("thumbnail");
    if(thumbnail != null) {
      statement.bindString(5, thumbnail);
    } else {
      statement.bindNull(5);
    }
    final String actioncontext = (String) container.getValue("action_context");
    if(actioncontext != null) {
      statement.bindString(6, actioncontext);
    } else {
      statement.bindNull(6);
    }
    final Integer badge = (Integer) container.getValue("badge");
    if(badge != null) {
      statement.bindLong(7, badge);
    } else {
      statement.bindNull(7);
    }
    final Integer unread = (Integer) container.getValue("unread");
    if(unread != null) {
      statement.bindLong(8, unread);
    } else {
      statement.bindNull(8);
    }
    final Integer hidden = (Integer) container.getValue("hidden");
    if(hidden != null) {
      statement.bindLong(9, hidden);
    } else {
      statement.bindNull(9);
    }
    final Long timecreated = (Long) container.getValue("time_created");
    if(timecreated != null) {
      statement.bindLong(10, timecreated);
    } else {
      statement.bindNull(10);
    }
  }

  @Override
  public void loadFromCursor(Cursor cursor, ModelContainer<Notification, ?> container) {
    // A NULL column is stored as a null entry, which toModel then skips, so that field of the
    // built model keeps its default.
    final int idIndex = cursor.getColumnIndex("id");
    if(idIndex != -1) {
      if(cursor.isNull(idIndex)) {
        container.put("id", null);
      } else {
        // getLong autoboxes to Long, the type that toModel and both bind methods cast the id back
        // to.
        container.put("id", cursor.getLong(idIndex));
      }
    }
    final int typeIndex = cursor.getColumnIndex("type");
    if(typeIndex != -1) {
      if(cursor.isNull(typeIndex)) {
        container.put("type", null);
      } else {
        container.put("type", cursor.getInt(typeIndex));
      }
    }
    final int titleIndex = cursor.getColumnIndex("title");
    if(titleIndex != -1) {
      if(cursor.isNull(titleIndex)) {
        container.put("title", null);
      } else {
        container.put("title", cursor.getString(titleIndex));
      }
    }
    final int textIndex = cursor.getColumnIndex("text");
    if(textIndex != -1) {
      if(cursor.isNull(textIndex)) {
        container.put("text", null);
      } else {
        container.put("text", cursor.getString(textIndex));
      }
    }
    final int thumbnailIndex = cursor.getColumnIndex("thumbnail");
    if(thumbnailIndex != -1) {
      if(cursor.isNull(thumbnailIndex)) {
        container.put("thumbnail", null);
      } else {
        container.put("thumbnail", cursor.getString(thumbnailIndex));
      }
    }
    final int actioncontextIndex = cursor.getColumnIndex("action_context");
    if(actioncontextIndex != -1) {
      if(cursor.isNull(actioncontextIndex)) {
        container.put("action_context", null);
      } else {
        // Read as a plain string under the column name action_context, which toModel then passes
        // to setActionContextJson.
        container.put("action_context", cursor.getString(actioncontextIndex));
      }
    }
    final int badgeIndex = cursor.getColumnIndex("badge");
    if(badgeIndex != -1) {
      if(cursor.isNull(badgeIndex)) {
        container.put("badge", null);
      } else {
        container.put("badge", cursor.getInt(badgeIndex));
      }
    }
    final int unreadIndex = cursor.getColumnIndex("unread");
    if(unreadIndex != -1) {
      if(cursor.isNull(unreadIndex)) {
        container.put("unread", null);
      } else {
        container.put("unread", cursor.getInt(unreadIndex));
      }
    }
    final int hiddenIndex = cursor.getColumnIndex("hidden");
    if(hiddenIndex != -1) {
      if(cursor.isNull(hiddenIndex)) {
        container.put("hidden", null);
      } else {
        container.put("hidden", cursor.getInt(hiddenIndex));
      }
    }
    final int timecreatedIndex = cursor.getColumnIndex("time_created");
    if(timecreatedIndex != -1) {
      if(cursor.isNull(timecreatedIndex)) {
        container.put("time_created", null);
      } else {
        // Read as a long, matching the long.class entry in columnTypes and the Long cast in
        // toModel.
        container.put("time_created", cursor.getLong(timecreatedIndex));
      }
    }
  }
}
