/*
 * Holds the private preference file named "sync" in a static supplier that opens it lazily. Each
 * constructor call replaces the supplier, and memoize opens the file once, on the first get.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public class SyncPrefs {
  private static final String SHARED_PREFS_KEY = "sync";

  /**
   * Stays null until a SyncPrefs instance has been constructed.
   */
  public static Supplier<SharedPreferences> sharedPrefsSupplier;

  public SyncPrefs(final Context context) {
    sharedPrefsSupplier = Suppliers.memoize(new Supplier<SharedPreferences>() {
      @Override public SharedPreferences get() {
        return context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE);
      }
    });
  }


}
