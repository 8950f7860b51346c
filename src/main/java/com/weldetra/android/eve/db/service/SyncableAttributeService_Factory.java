/*
 * Dagger factory that builds a new SyncableAttributeService from the provided Context on each
 * get(). The service has no fields set after construction, so the constructor argument is all it
 * needs.
 */
package com.weldetra.android.eve.db.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncableAttributeService_Factory
    implements Factory<SyncableAttributeService> {
  public final Provider<Context> contextProvider;

  public SyncableAttributeService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncableAttributeService get() {
    return new SyncableAttributeService(contextProvider.get());
  }

  public static SyncableAttributeService_Factory create(Provider<Context> contextProvider) {
    return new SyncableAttributeService_Factory(contextProvider);
  }
}
