/*
 * Tells the ORM how to create the User table and how to copy a User between that table and a
 * cursor, ContentValues or an insert statement. The model's id field maps to the user_id column,
 * the primary key, which the model always supplies, so both insert and update send all five
 * columns. exists runs a select on user_id, since the key does not come from SQLite.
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
 * Maps a best friend User to the User table, keyed by user_id.
 */
public final class User$Adapter extends ModelAdapter<User> {
  @Override
  public Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public String getTableName() {
    return "User";
  }

  @Override
  public final User newInstance() {
    return new User();
  }

  @Override
  public boolean exists(User model) {
    // One query per call: a User with id 42 exists only if a row with user_id 42 is present at
    // that moment.
    return new Select().from(User.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public ConditionQueryBuilder<User> getPrimaryModelWhere(User model) {
    // getId is matched against the user_id column; the field and the column have different names,
    // so a rename must be made in both places.
    return new ConditionQueryBuilder<User>(User.class, Condition.column("user_id").is(model.getId()));
  }

  @Override
  public ConditionQueryBuilder<User> getPrimaryModelWhere() {
    return new ConditionQueryBuilder<User>(User.class, Condition.column("user_id").is("?"));
  }

  @Override
  public void loadFromCursor(Cursor cursor, User model) {
    final int userIdIndex = cursor.getColumnIndex("user_id");
    // user_id is read with getLong and no null check, unlike the text columns; a column absent
    // from the cursor is skipped and keeps the model's current value.
    if(userIdIndex != -1) {
      model.setId(cursor.getLong(userIdIndex));
    }

    final int firstNameIndex = cursor.getColumnIndex("first_name");
    if(firstNameIndex != -1) {
      if(cursor.isNull(firstNameIndex)) {
        model.setFirstName(null);
      } else {
        model.setFirstName(cursor.getString(firstNameIndex));
      }
    }

    final int lastNameIndex = cursor.getColumnIndex("last_name");
    if(lastNameIndex != -1) {
      if(cursor.isNull(lastNameIndex)) {
        model.setLastName(null);
      } else {
        model.setLastName(cursor.getString(lastNameIndex));
      }
    }

    final int profileImageIndex = cursor.getColumnIndex("profile_image");
    if(profileImageIndex != -1) {
      if(cursor.isNull(profileImageIndex)) {
        model.setProfileImage(null);
      } else {
        model.setProfileImage(cursor.getString(profileImageIndex));
      }
    }

    final int bioIndex = cursor.getColumnIndex("bio");
    if(bioIndex != -1) {
      if(cursor.isNull(bioIndex)) {
        model.setBio(null);
      } else {
        model.setBio(cursor.getString(bioIndex));
      }
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, User model) {
    // user_id is put unconditionally because the primitive id cannot be null; the four text fields
    // use putNull when unset, so an update clears them.
    contentValues.put("user_id", model.getId());
    if(model.getFirstName() != null) {
      contentValues.put("first_name", model.getFirstName());
    } else {
      contentValues.putNull("first_name");
    }
    if(model.getLastName() != null) {
      contentValues.put("last_name", model.getLastName());
    } else {
      contentValues.putNull("last_name");
    }
    if(model.getProfileImage() != null) {
      contentValues.put("profile_image", model.getProfileImage());
    } else {
      contentValues.putNull("profile_image");
    }
    if(model.getBio() != null) {
      contentValues.put("bio", model.getBio());
    } else {
      contentValues.putNull("bio");
    }
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, User model) {
    // Positions 1 to 5 follow the column list in getInsertStatementQuery with user_id first;
    // unlike PushItem, the key is part of every insert.
    statement.bindLong(1, model.getId());
    if(model.getFirstName() != null) {
      statement.bindString(2, model.getFirstName());
    } else {
      statement.bindNull(2);
    }
    if(model.getLastName() != null) {
      statement.bindString(3, model.getLastName());
    } else {
      statement.bindNull(3);
    }
    if(model.getProfileImage() != null) {
      statement.bindString(4, model.getProfileImage());
    } else {
      statement.bindNull(4);
    }
    if(model.getBio() != null) {
      statement.bindString(5, model.getBio());
    } else {
      statement.bindNull(5);
    }
  }

  @Override
  public String getCreationQuery() {
    // As the INTEGER PRIMARY KEY, user_id is the SQLite rowid and must be unique, so a second
    // insert with the same id fails instead of adding a row.
    return "CREATE TABLE IF NOT EXISTS `User`(`user_id` INTEGER PRIMARY KEY, `first_name` TEXT, `last_name` TEXT, `profile_image` TEXT, `bio` TEXT);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `User` (`user_id`, `first_name`, `last_name`, `profile_image`, `bio`) VALUES (?, ?, ?, ?, ?)";
  }
}
