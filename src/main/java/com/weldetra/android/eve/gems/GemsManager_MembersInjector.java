/*
 * Static setters that write GemsManager's two injected fields, called by GemsManager_Factory right
 * after it builds an instance.
 */
package com.weldetra.android.eve.gems;

import com.weldetra.android.eve.pref.DailyGemsBackupPref;

public final class GemsManager_MembersInjector {
  public static void injectDailyGemsBackupPref(
      GemsManager instance, DailyGemsBackupPref dailyGemsBackupPref) {
    instance.dailyGemsBackupPref = dailyGemsBackupPref;
  }

  public static void injectNewGemManager(
      GemsManager instance, NewGemManager newGemManager) {
    instance.newGemManager = newGemManager;
  }
}
