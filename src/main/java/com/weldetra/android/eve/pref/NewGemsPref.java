/*
 * Reads and writes a last-sync timestamp and an ordered-gems string in private SharedPreferences,
 * reached through a memoized supplier so the preferences lookup runs once, on the first get.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public class NewGemsPref {

  /**
   * Static, so every constructor call replaces it, and all instances then read through the context
   * given to the most recent one.
   */
  private static Supplier<SharedPreferences> prefsSupplier;

  public NewGemsPref(final Context context) {
    prefsSupplier = Suppliers.memoize(new Supplier<SharedPreferences>() {
      @Override
      public SharedPreferences get() {
        return getPreferences();
      }

      public SharedPreferences getPreferences() {
        return context.getSharedPreferences("", Context.MODE_PRIVATE);
      }
    });
  }

  public long getLastSyncTime() {
    // Falls back to 0 when no sync time has been stored.
    return prefsSupplier.get().getLong("last_sync_time", 0L);
  }

  public void setLastSyncTime(long homeJsonTime) {
    SharedPreferences.Editor prefs = prefsSupplier.get().edit();
    prefs.putLong("last_sync_time", homeJsonTime);
    // apply writes asynchronously, so the new value is visible in memory at once but may reach
    // disk later.
    prefs.apply();
  }

  public String getOrderedGems() {
    return prefsSupplier.get().getString("ordered_gems", "");
  }

  public void setOrderedGems(String orderedGems) {
    SharedPreferences.Editor prefs = prefsSupplier.get().edit();
    prefs.putString("ordered_gems", orderedGems);
    prefs.apply();
  }

  public void clearPrefs() {
    // Removes every key in this preferences file, not only the two used here.
    SharedPreferences.Editor editor =
        prefsSupplier.get().edit();
    editor.clear();
    editor.apply();
  }
}
