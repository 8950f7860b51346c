/*
 * Stores a string value and a matching read flag in the SharedPreferences file "gem". They are
 * separate keys, so writing a new string leaves the read flag unchanged until setFactOrFictionRead
 * runs. Both writes use apply(), which updates memory at once and disk in the background.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public class GemPrefs {


  /**
   * This field is static, so each construction replaces it for every instance. It is null before
   * the first construction.
   */
  public static Supplier<SharedPreferences> prefsSupplier;

  public GemPrefs(final Context context) {
    prefsSupplier = Suppliers.memoize(new Supplier<SharedPreferences>() {
      @Override public SharedPreferences get() {
        return context.getSharedPreferences("gem", Context.MODE_PRIVATE);
      }
    });
  }

  /**
   * Removes both keys, so the flag reads false again and the string reverts to its default.
   */
  public void clear() {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.clear();
    editor.apply();
  }

  public String getFactOrFiction() {
    return prefsSupplier.get().getString("factOrFiction", "");
  }

  public boolean getFactOrFictionRead() {
    return prefsSupplier.get().getBoolean("factOrFictionRead", false);
  }

  public void setFactOrFiction(String factOrFiction) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("factOrFiction", factOrFiction);
    editor.apply();
  }

  public void setFactOrFictionRead(boolean factOrFictionRead) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("factOrFictionRead", factOrFictionRead);
    editor.apply();
  }

}
