/*
 * Dagger factory for GemsManager that holds providers for the daily gems preference and
 * NewGemManager. Each get() creates a fresh GemsManager with its no-argument constructor, then
 * sets both fields through GemsManager_MembersInjector, calling each provider once.
 */
package com.weldetra.android.eve.gems;

import com.weldetra.android.eve.pref.DailyGemsBackupPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GemsManager_Factory implements Factory<GemsManager> {
  public final Provider<DailyGemsBackupPref> dailyGemsBackupPrefProvider;

  public final Provider<NewGemManager> newGemManagerProvider;

  public GemsManager_Factory(
      Provider<DailyGemsBackupPref> dailyGemsBackupPrefProvider,
      Provider<NewGemManager> newGemManagerProvider) {
    this.dailyGemsBackupPrefProvider = dailyGemsBackupPrefProvider;
    this.newGemManagerProvider = newGemManagerProvider;
  }

  @Override
  public GemsManager get() {
    // The quiz record is left null here, because GemsManager creates it lazily on first access.
    GemsManager instance = new GemsManager();
    GemsManager_MembersInjector.injectDailyGemsBackupPref(
        instance, dailyGemsBackupPrefProvider.get());
    GemsManager_MembersInjector.injectNewGemManager(instance, newGemManagerProvider.get());
    return instance;
  }

  public static GemsManager_Factory create(
      Provider<DailyGemsBackupPref> dailyGemsBackupPrefProvider,
      Provider<NewGemManager> newGemManagerProvider) {
    return new GemsManager_Factory(dailyGemsBackupPrefProvider, newGemManagerProvider);
  }
}
