/*
 * Adds two fields to Journal: the author, parsed from the author key as the database User model,
 * and an int type that callers may overwrite with setType.
 */
package com.weldetra.android.eve.model.journal;

import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.eve.db.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * The example journal (a syncable attribute, or the bundled default) shown before the user has
 * journals of their own, with the example's author.
 */
public class ExampleJournal extends Journal {
  @SerializedName("author") private User author;
  @SerializedName("type") private int type;

  public User getAuthor() {
    return author;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
