/*
 * Dagger factory that builds a GemStoreManager from three providers kept by its constructor. Each
 * get() creates a new instance and fills its injected fields through
 * GemStoreManager_MembersInjector. create() is the static entry point that wraps the same three
 * providers in a new factory.
 */
package com.weldetra.android.eve.gems;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.pref.DailyGemsBackupPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GemStoreManager_Factory implements Factory<GemStoreManager> {
  public final Provider<UserApi> userApiProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<DailyGemsBackupPref> dailyGemsBackupPrefProvider;

  public GemStoreManager_Factory(
      Provider<UserApi> userApiProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DailyGemsBackupPref> dailyGemsBackupPrefProvider) {
    this.userApiProvider = userApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.dailyGemsBackupPrefProvider = dailyGemsBackupPrefProvider;
  }

  @Override
  public GemStoreManager get() {
    // GemStoreManager relies on field injection with a no-argument constructor, so the instance is
    // made first. Then each provider's get() is called once per build, in the order user API,
    // account manager, preference.
    GemStoreManager instance = new GemStoreManager();
    GemStoreManager_MembersInjector.injectUserApi(instance, userApiProvider.get());
    GemStoreManager_MembersInjector.injectAccountManager(
        instance, accountManagerProvider.get());
    GemStoreManager_MembersInjector.injectDailyGemsBackupPref(
        instance, dailyGemsBackupPrefProvider.get());
    return instance;
  }

  public static GemStoreManager_Factory create(
      Provider<UserApi> userApiProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DailyGemsBackupPref> dailyGemsBackupPrefProvider) {
    return new GemStoreManager_Factory(
        userApiProvider, accountManagerProvider, dailyGemsBackupPrefProvider);
  }
}
