/*
 * Dagger factory that builds a PackManager from a Context provider and a GroupService provider;
 * create only stores the providers.
 */
package com.weldetra.android.prime.sticker;

import android.content.Context;

import com.weldetra.android.prime.community.rest.GroupService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackManager_Factory implements Factory<PackManager> {
  public final Provider<Context> contextProvider;
  public final Provider<GroupService> groupServiceProvider;

  public PackManager_Factory(Provider<Context> contextProvider, Provider<GroupService> groupServiceProvider) {
    this.contextProvider = contextProvider;
    this.groupServiceProvider = groupServiceProvider;
  }

  @Override
  public PackManager get() {
    // Each get() resolves both providers and makes a new PackManager, which starts its own
    // single-thread executor and its own empty pack map.
    return new PackManager(contextProvider.get(), groupServiceProvider.get());
  }

  public static PackManager_Factory create(Provider<Context> contextProvider, Provider<GroupService> groupServiceProvider) {
    return new PackManager_Factory(contextProvider, groupServiceProvider);
  }
}
