/*
 * Stores four strings in the SharedPreferences file "branch": a link, a data value, a feature name
 * and invite parameters. Each is read with a default when absent and written with apply(), which
 * updates memory at once and disk in the background. clear() drops all four together.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public class BranchPrefs {


  /**
   * This field is static, so the latest BranchPrefs constructed supplies the file for every
   * instance. It is null before the first construction, when any accessor would throw
   * NullPointerException.
   */
  public static Supplier<SharedPreferences> prefsSupplier;

  public BranchPrefs(final Context context) {
    prefsSupplier = Suppliers.memoize(new Supplier<SharedPreferences>() {
      @Override public SharedPreferences get() {
        return context.getSharedPreferences("branch", Context.MODE_PRIVATE);
      }
    });
  }

  /**
   * Empties the whole "branch" file, so each getter then returns its default.
   */
  public void clear() {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.clear();
    editor.apply();
  }

  public String getAndroidLink() {
    return prefsSupplier.get().getString("androidLink", "");
  }

  /**
   * Uses the snake_case key "branch_data", unlike the other three camelCase keys. setBranchData
   * writes the same key.
   */
  public String getBranchData() {
    return prefsSupplier.get().getString("branch_data", "");
  }

  public String getFeature() {
    return prefsSupplier.get().getString("feature", "");
  }

  public String getInviteParams() {
    return prefsSupplier.get().getString("inviteParams", "");
  }

  public void setAndroidLink(String androidLink) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("androidLink", androidLink);
    editor.apply();
  }

  public void setBranchData(String branchData) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("branch_data", branchData);
    editor.apply();
  }

  public void setFeature(String feature) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("feature", feature);
    editor.apply();
  }

  public void setInviteParams(String inviteParams) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("inviteParams", inviteParams);
    editor.apply();
  }
}
