/*
 * Supplies DailyPrefs for dependency injection. get() builds a new instance from the provided
 * Context on every call, while newInstance builds one from a Context passed in directly, with no
 * provider.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyPrefs_Factory implements Factory<DailyPrefs> {
  private final Provider<Context> contextProvider;

  public DailyPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DailyPrefs get() {
    return new DailyPrefs(contextProvider.get());
  }

  public static DailyPrefs newInstance(Context context) {
    return new DailyPrefs(context);
  }
}
