/*
 * Keeps the current fact-or-fiction item and its read flag in memory, mirrored in GemPrefs as JSON
 * and a boolean. The constructor loads both from prefs. updateFactOrFiction replaces the item only
 * when its id or date changes, resetting read and writing both values back, while markRead
 * persists just the flag. needUpdate asks for a fresh item when none is held or when its date
 * differs from today's SimpleDate string.
 */
package com.weldetra.android.eve.model.gems;

import android.content.Context;

import com.weldetra.android.eve.pref.GemPrefs;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.gson.Gson;

public class FactOrFictionManager {
  public Context context;
  public FactOrFiction factOrFiction;
  public boolean read;

  public FactOrFictionManager(Context context) {
    this.context = context;
    deserialize();
  }

  /**
   * Resets memory only; the prefs keep their values, so a later deserialize brings them back.
   */
  public void clear() {
    factOrFiction = null;
    read = false;
  }

  public void deserialize() {
    Gson gson = new Gson();
    GemPrefs gemPrefs = new GemPrefs(context);
    factOrFiction = gson.fromJson(gemPrefs.getFactOrFiction(), FactOrFiction.class);
    read = gemPrefs.getFactOrFictionRead();
  }

  public FactOrFiction getFactOrFiction() {
    return factOrFiction;
  }

  public boolean isRead() {
    return read;
  }

  public void markRead() {
    read = true;
    GemPrefs gemPrefs = new GemPrefs(context);
    gemPrefs.setFactOrFictionRead(read);
  }

  public boolean needUpdate() {
    if (factOrFiction == null) {
      return true;
    } else {
      return !SimpleDate.now().toString().equals(factOrFiction.getDate());
    }
  }

  public void updateFactOrFiction(FactOrFiction factOrFiction) {
    if (this.factOrFiction == null
        || factOrFiction.getId() != this.factOrFiction.getId()
        || !factOrFiction.getDate().equals(this.factOrFiction.getDate())) {
      this.factOrFiction = factOrFiction;
      read = false;
      GemPrefs gemPrefs = new GemPrefs(context);
      gemPrefs.setFactOrFiction(new Gson().toJson(factOrFiction));
      gemPrefs.setFactOrFictionRead(read);
    }
  }
}
