/*
 * Converts between Notification objects and rows of the Notification table. loadFromCursor fills a
 * model from a row, the bind methods write a model's ten columns out, and exists and
 * getPrimaryModelWhere find a row by its numeric id. The property for the action_context column is
 * named actionContextJson, so every method has to keep that pairing. getInsertStatementQuery fixes
 * the column order, and bindToStatement repeats it.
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
 * Maps Notification to the Notification table, keyed by the server id.
 */
public final class Notification$Adapter extends ModelAdapter<Notification> {
  @Override
  public Class<Notification> getModelClass() {
    return Notification.class;
  }

  @Override
  public String getTableName() {
    return "Notification";
  }

  @Override
  public final Notification newInstance() {
    return new Notification();
  }

  @Override
  public boolean exists(Notification model) {
    // Returns true when a row with this model's id is already stored. Because id is a primitive
    // long, a model whose id was never set looks up id 0.
    return new Select().from(Notification.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public ConditionQueryBuilder<Notification> getPrimaryModelWhere(Notification model) {
    return new ConditionQueryBuilder<Notification>(Notification.class, Condition.column("id").is(model.getId()));
  }

  @Override
  public ConditionQueryBuilder<Notification> getPrimaryModelWhere() {
    // Builds the same id condition with the literal "?" in place of a model's id.
    return new ConditionQueryBuilder<Notification>(Notification.class, Condition.column("id").is("?"));
  }

  @Override
  public void loadFromCursor(Cursor cursor, Notification model) {
    // A column absent from the cursor gives index -1 and is skipped, leaving that field as it was.
    // Only the four text columns are checked for NULL; the numeric ones are read straight into
    // primitive fields.
    final int idIndex = cursor.getColumnIndex("id");
    if(idIndex != -1) {
      model.setId(cursor.getLong(idIndex));
    }

    final int typeIndex = cursor.getColumnIndex("type");
    if(typeIndex != -1) {
      model.setType(cursor.getInt(typeIndex));
    }

    final int titleIndex = cursor.getColumnIndex("title");
    if(titleIndex != -1) {
      if(cursor.isNull(titleIndex)) {
        model.setTitle(null);
      } else {
        model.setTitle(cursor.getString(titleIndex));
      }
    }

    final int textIndex = cursor.getColumnIndex("text");
    if(textIndex != -1) {
      if(cursor.isNull(textIndex)) {
        model.setText(null);
      } else {
        model.setText(cursor.getString(textIndex));
      }
    }

    final int thumbnailIndex = cursor.getColumnIndex("thumbnail");
    if(thumbnailIndex != -1) {
      if(cursor.isNull(thumbnailIndex)) {
        model.setThumbnail(null);
      } else {
        model.setThumbnail(cursor.getString(thumbnailIndex));
      }
    }

    final int actionContextIndex = cursor.getColumnIndex("action_context");
    if(actionContextIndex != -1) {
      if(cursor.isNull(actionContextIndex)) {
        // The stored text is handed to setActionContextJson as a string, exactly as it sits in the
        // action_context column.
        model.setActionContextJson(null);
      } else {
        model.setActionContextJson(cursor.getString(actionContextIndex));
      }
    }

    final int badgeIndex = cursor.getColumnIndex("badge");
    if(badgeIndex != -1) {
      model.setBadge(cursor.getInt(badgeIndex));
    }

    final int unreadIndex = cursor.getColumnIndex("unread");
    if(unreadIndex != -1) {
      model.setUnread(cursor.getInt(unreadIndex));
    }

    final int hiddenIndex = cursor.getColumnIndex("hidden");
    if(hiddenIndex != -1) {
      model.setHidden(cursor.getInt(hiddenIndex));
    }

    final int timeCreatedIndex = cursor.getColumnIndex("time_created");
    if(timeCreatedIndex != -1) {
      model.setTimeCreated(cursor.getLong(timeCreatedIndex));
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, Notification model) {
    contentValues.put("id", model.getId());
    contentValues.put("type", model.getType());
    if(model.getTitle() != null) {
      contentValues.put("title", model.getTitle());
    } else {
      contentValues.putNull("title");
    }
    if(model.getText() != null) {
      contentValues.put("text", model.getText());
    } else {
      contentValues.putNull("text");
    }
    if(model.getThumbnail() != null) {
      contentValues.put("thumbnail", model.getThumbnail());
    } else {
      contentValues.putNull("thumbnail");
    }
    if(model.getActionContextJson() != null) {
      contentValues.put("action_context", model.getActionContextJson());
    } else {
      contentValues.putNull("action_context");
    }
    contentValues.put("badge", model.getBadge());
    contentValues.put("unread", model.getUnread());
    contentValues.put("hidden", model.getHidden());
    contentValues.put("time_created", model.getTimeCreated());
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, Notification model) {
    // Positions 1 to 10 follow the column list of getInsertStatementQuery: id, type, title, text,
    // thumbnail, action_context, badge, unread, hidden, time_created.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getType());
    if(model.getTitle() != null) {
      statement.bindString(3, model.getTitle());
    } else {
      statement.bindNull(3);
    }
    if(model.getText() != null) {
      statement.bindString(4, model.getText());
    } else {
      statement.bindNull(4);
    }
    if(model.getThumbnail() != null) {
      statement.bindString(5, model.getThumbnail());
    } else {
      statement.bindNull(5);
    }
    if(model.getActionContextJson() != null) {
      statement.bindString(6, model.getActionContextJson());
    } else {
      statement.bindNull(6);
    }
    // badge, unread and hidden are bound as whatever int the model holds; nothing here limits them
    // to 0 or 1.
    statement.bindLong(7, model.getBadge());
    statement.bindLong(8, model.getUnread());
    statement.bindLong(9, model.getHidden());
    statement.bindLong(10, model.getTimeCreated());
  }

  @Override
  public String getCreationQuery() {
    // id is an INTEGER PRIMARY KEY, which in SQLite makes it the table's rowid, and IF NOT EXISTS
    // leaves an existing table unchanged.
    return "CREATE TABLE IF NOT EXISTS `Notification`(`id` INTEGER PRIMARY KEY, `type` INTEGER, `title` TEXT, `text` TEXT, `thumbnail` TEXT, `action_context` TEXT, `badge` INTEGER, `unread` INTEGER, `hidden` INTEGER, `time_created` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Notification` (`id`, `type`, `title`, `text`, `thumbnail`, `action_context`, `badge`, `unread`, `hidden`, `time_created`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }
}
