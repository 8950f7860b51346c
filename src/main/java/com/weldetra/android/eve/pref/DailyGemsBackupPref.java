/*
 * Tracks which gems have been read, using each gem's content key in one string set, and reads a
 * stored gem count. Everything is kept in the "DailyGemsBackupPref" file through the BasePrefs
 * helpers.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;

import com.weldetra.android.auto.pref.BasePrefs;
import com.weldetra.android.eve.model.gems.Gems;
import com.google.gson.Gson;

/**
 * Stores data and status in daily gems.
 */
public class DailyGemsBackupPref extends BasePrefs {
  /**
   * Assigned by the members injector after the constructor returns, so it is still null while the
   * constructor runs.
   */
  public Gson gson;

  public DailyGemsBackupPref(Context context) {
    super(context, "DailyGemsBackupPref");
  }

  public int getLastSeenGemstoreAllGemsCount() {
    return getInt("lastSeenGemstoreAllGemsCount", 0);
  }

  public boolean isGemRead(Gems gem) {
    // A null gem throws NullPointerException here and in markGemRead, because getContentKey is
    // called on it.
    return stringSetContains("readed_gem_id_set", gem.getContentKey());
  }

  public void markGemRead(Gems gem) {
    addToStringSet("readed_gem_id_set", gem.getContentKey());
  }

}
