/*
 * Dagger factory whose get() builds an InsightService from the provided Context only. localClient
 * stays unset unless InsightService_MembersInjector.injectLocalClient is called on the instance.
 */
package com.weldetra.android.eve.db.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsightService_Factory implements Factory<InsightService> {
  private final Provider<Context> contextProvider;

  public InsightService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InsightService get() {
    InsightService instance = new InsightService(contextProvider.get());
    return instance;
  }

  public static InsightService newInsightService(Context context) {
    return new InsightService(context);
  }
}
