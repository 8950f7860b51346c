/*
 * Lets the ORM handle a User row held in a container of values keyed by column name instead of a
 * User object. The five keys are user_id, first_name, last_name, profile_image and bio. toModel
 * turns the container into a User, exists and getPrimaryModelWhere find the row by user_id, the
 * two bind methods prepare insert or update values, and loadFromCursor fills the container from a
 * query result. Unlike with User$Adapter, every column, user_id included, may be null here.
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
 * Writes User rows from a key-value container; column names and types match User$Adapter.
 */
public final class User$Container extends ModelContainerAdapter<User> {
  /**
   * Filled in the constructor: user_id is reported as the primitive long, the other four columns
   * as String, and unknown names give null.
   */
  public final Map<String, Class<?>> columnTypes = new HashMap<>();

  public User$Container() {
    columnTypes.put("user_id", long.class);
    columnTypes.put("first_name", String.class);
    columnTypes.put("last_name", String.class);
    columnTypes.put("profile_image", String.class);
    columnTypes.put("bio", String.class);
  }

  @Override
  public Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public final Class<?> getClassForColumn(String columnName) {
    return columnTypes.get(columnName);
  }

  @Override
  public User toModel(ModelContainer<User, ?> container) {
    User model = new User();
    // Only non-null entries are copied, so a missing user_id leaves the User's id at 0; because of
    // the cast to Long, an Integer under user_id throws ClassCastException.
    final Object useridValue = container.getValue("user_id");
    if(useridValue != null) {
      model.setId((Long) useridValue);
    }
    final Object firstnameValue = container.getValue("first_name");
    if(firstnameValue != null) {
      model.setFirstName((String) firstnameValue);
    }
    final Object lastnameValue = container.getValue("last_name");
    if(lastnameValue != null) {
      model.setLastName((String) lastnameValue);
    }
    final Object profileimageValue = container.getValue("profile_image");
    if(profileimageValue != null) {
      model.setProfileImage((String) profileimageValue);
    }
    final Object bioValue = container.getValue("bio");
    if(bioValue != null) {
      model.setBio((String) bioValue);
    }
    return model;
  }

  @Override
  public boolean exists(ModelContainer<User, ?> container) {
    // Runs a select on every call, so the result follows the table's current contents for this
    // user_id.
    return new Select().from(User.class).where(getPrimaryModelWhere(container)).hasData();
  }

  @Override
  public ConditionQueryBuilder<User> getPrimaryModelWhere(ModelContainer<User, ?> container) {
    return new ConditionQueryBuilder<User>(User.class, Condition.column("user_id").is(container.getValue("user_id")));
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, ModelContainer<User, ?> container) {
    // User$Adapter always puts the primitive id, but here a missing user_id is written as NULL,
    // like the four text columns.
    final Long userid = (Long) container.getValue("user_id");
    if(userid != null) {
      contentValues.put("user_id", userid);
    } else {
      contentValues.putNull("user_id");
    }
    final String firstname = (String) container.getValue("first_name");
    if(firstname != null) {
      contentValues.put("first_name", firstname);
    } else {
      contentValues.putNull("first_name");
    }
    final String lastname = (String) container.getValue("last_name");
    if(lastname != null) {
      contentValues.put("last_name", lastname);
    } else {
      contentValues.putNull("last_name");
    }
    final String profileimage = (String) container.getValue("profile_image");
    if(profileimage != null) {
      contentValues.put("profile_image", profileimage);
    } else {
      contentValues.putNull("profile_image");
    }
    final String bio = (String) container.getValue("bio");
    if(bio != null) {
      contentValues.put("bio", bio);
    } else {
      contentValues.putNull("bio");
    }
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, ModelContainer<User, ?> container) {
    // The binding order user_id, first_name, last_name, profile_image, bio must match the insert
    // query of User$Adapter. A missing user_id is bound as NULL, and SQLite fills a NULL INTEGER
    // PRIMARY KEY with a new rowid.
    final Long userid = (Long) container.getValue("user_id");
    if(userid != null) {
      statement.bindLong(1, userid);
    } else {
      statement.bindNull(1);
    }
    final String firstname = (String) container.getValue("first_name");
    if(firstname != null) {
      statement.bindString(2, firstname);
    } else {
      statement.bindNull(2);
    }
    final String lastname = (String) container.getValue("last_name");
    if(lastname != null) {
      statement.bindString(3, lastname);
    } else {
      statement.bindNull(3);
    }
    final String profileimage = (String) container.getValue("profile_image");
    if(profileimage != null) {
      statement.bindString(4, profileimage);
    } else {
      statement.bindNull(4);
    }
    final String bio = (String) container.getValue("bio");
    if(bio != null) {
      statement.bindString(5, bio);
    } else {
      statement.bindNull(5);
    }
  }

  @Override
  public void loadFromCursor(Cursor cursor, ModelContainer<User, ?> container) {
    final int useridIndex = cursor.getColumnIndex("user_id");
    if(useridIndex != -1) {
      // A SQL NULL becomes an explicit null entry for each column, while a column missing from the
      // cursor leaves its key untouched, so a reused container can keep values from an earlier
      // load.
      if(cursor.isNull(useridIndex)) {
        container.put("user_id", null);
      } else {
        container.put("user_id", cursor.getLong(useridIndex));
      }
    }
    final int firstnameIndex = cursor.getColumnIndex("first_name");
    if(firstnameIndex != -1) {
      if(cursor.isNull(firstnameIndex)) {
        container.put("first_name", null);
      } else {
        container.put("first_name", cursor.getString(firstnameIndex));
      }
    }
    final int lastnameIndex = cursor.getColumnIndex("last_name");
    if(lastnameIndex != -1) {
      if(cursor.isNull(lastnameIndex)) {
        container.put("last_name", null);
      } else {
        container.put("last_name", cursor.getString(lastnameIndex));
      }
    }
    final int profileimageIndex = cursor.getColumnIndex("profile_image");
    if(profileimageIndex != -1) {
      if(cursor.isNull(profileimageIndex)) {
        container.put("profile_image", null);
      } else {
        container.put("profile_image", cursor.getString(profileimageIndex));
      }
    }
    final int bioIndex = cursor.getColumnIndex("bio");
    if(bioIndex != -1) {
      if(cursor.isNull(bioIndex)) {
        container.put("bio", null);
      } else {
        container.put("bio", cursor.getString(bioIndex));
      }
    }
  }
}
