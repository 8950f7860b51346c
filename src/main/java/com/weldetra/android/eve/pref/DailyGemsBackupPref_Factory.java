/*
 * Creates a new DailyGemsBackupPref on each get(), building it from the provided Context and then
 * handing it a Gson through the members injector.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGemsBackupPref_Factory implements Factory<DailyGemsBackupPref> {
  public final Provider<Context> contextProvider;
  public final Provider<Gson> gsonProvider;

  public DailyGemsBackupPref_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DailyGemsBackupPref get() {
    // Field injection can only happen after construction, because the constructor takes only the
    // context. Until the next line runs, the instance's gson is null.
    DailyGemsBackupPref instance = new DailyGemsBackupPref(contextProvider.get());
    DailyGemsBackupPref_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static DailyGemsBackupPref_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new DailyGemsBackupPref_Factory(contextProvider, gsonProvider);
  }
}
