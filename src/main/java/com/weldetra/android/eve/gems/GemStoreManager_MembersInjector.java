/*
 * Static helpers that assign GemStoreManager's injected public fields, one method per field,
 * called by GemStoreManager_Factory after construction; each overwrites whatever the field already
 * held.
 */
package com.weldetra.android.eve.gems;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.pref.DailyGemsBackupPref;

public final class GemStoreManager_MembersInjector {
  public static void injectUserApi(GemStoreManager instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectAccountManager(GemStoreManager instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectDailyGemsBackupPref(
      GemStoreManager instance, DailyGemsBackupPref dailyGemsBackupPref) {
    instance.dailyGemsBackupPref = dailyGemsBackupPref;
  }
}
