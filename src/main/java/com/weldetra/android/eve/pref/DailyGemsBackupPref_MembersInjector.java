/*
 * Sets the Gson field on a DailyGemsBackupPref that has already been constructed.
 */
package com.weldetra.android.eve.pref;

import com.google.gson.Gson;

public final class DailyGemsBackupPref_MembersInjector {
  public static void injectGson(DailyGemsBackupPref instance, Gson gson) {
    instance.gson = gson;
  }
}
