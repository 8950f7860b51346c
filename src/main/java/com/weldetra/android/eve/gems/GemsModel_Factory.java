/*
 * Dagger factory that builds a GemsModel from the provided Context and then runs the members
 * injector on it, so the instance has its Gson before get returns.
 */
package com.weldetra.android.eve.gems;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GemsModel_Factory implements Factory<GemsModel> {
  private final MembersInjector<GemsModel> gemsModelMembersInjector;
  private final Provider<Context> contextProvider;

  public GemsModel_Factory(MembersInjector<GemsModel> gemsModelMembersInjector, Provider<Context> contextProvider) {
  // These asserts check only when the JVM runs with assertions enabled; otherwise a null provider
  // is accepted here and fails later in get.
  assert gemsModelMembersInjector != null;
    this.gemsModelMembersInjector = gemsModelMembersInjector;
  assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GemsModel get() {
    GemsModel instance = new GemsModel(contextProvider.get());
    // Injection must follow construction, because the constructor takes only the Context.
    gemsModelMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GemsModel> create(MembersInjector<GemsModel> gemsModelMembersInjector, Provider<Context> contextProvider) {
    return new GemsModel_Factory(gemsModelMembersInjector, contextProvider);
  }
}
