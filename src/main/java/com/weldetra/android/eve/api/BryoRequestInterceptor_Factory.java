/*
 * Builds BryoRequestInterceptor objects for Dagger in two steps. get constructs one with a Context
 * from contextProvider, then hands it to membersInjector to set its field dependencies. create is
 * a static wrapper around the constructor.
 */
package com.weldetra.android.eve.api;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BryoRequestInterceptor_Factory implements Factory<BryoRequestInterceptor> {
  private final MembersInjector<BryoRequestInterceptor> membersInjector;
  private final Provider<Context> contextProvider;

  public BryoRequestInterceptor_Factory(
      MembersInjector<BryoRequestInterceptor> membersInjector, Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BryoRequestInterceptor get() {
    BryoRequestInterceptor instance = new BryoRequestInterceptor(contextProvider.get());
    // Injection must follow construction, because intercept reads accountManager and that field is
    // set only here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BryoRequestInterceptor> create(
      MembersInjector<BryoRequestInterceptor> membersInjector,
      Provider<Context> contextProvider) {
    return new BryoRequestInterceptor_Factory(membersInjector, contextProvider);
  }
}
