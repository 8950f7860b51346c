/*
 * Dagger factory for PeriodService. get() passes the provided Context to the constructor and then
 * sets syncClient through PeriodService_MembersInjector, so instances from get() are ready to
 * write.
 */
package com.weldetra.android.eve.db.service;

import android.content.Context;

import com.weldetra.android.eve.api.sync.LocalClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodService_Factory implements Factory<PeriodService> {
  public final Provider<Context> contextProvider;

  public final Provider<LocalClient> syncClientProvider;

  public PeriodService_Factory(
      Provider<Context> contextProvider, Provider<LocalClient> syncClientProvider) {
    this.contextProvider = contextProvider;
    this.syncClientProvider = syncClientProvider;
  }

  @Override
  public PeriodService get() {
    PeriodService instance = new PeriodService(contextProvider.get());
    PeriodService_MembersInjector.injectSyncClient(instance, syncClientProvider.get());
    return instance;
  }

  public static PeriodService_Factory create(
      Provider<Context> contextProvider, Provider<LocalClient> syncClientProvider) {
    return new PeriodService_Factory(contextProvider, syncClientProvider);
  }

  /**
   * Builds the service with the context only; syncClient stays null until it is injected
   * separately.
   */
  public static PeriodService newInstance(Context context) {
    return new PeriodService(context);
  }
}
