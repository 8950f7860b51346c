/*
 * Wraps SwerveModule's link-dispatcher intent factory binding in a Factory. Both get() and the
 * static provide method call the module and reject a null result with a NullPointerException.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.trion.di.LinkDispatcherIntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwerveModule_ProvideLinkDispatcherIntentFactoryFactory implements Factory<LinkDispatcherIntentFactory> {
  /**
   * Module consulted on each get(); this class caches nothing, so repeated calls return whatever
   * the module hands back each time.
   */
  public final SwerveModule module;

  public SwerveModule_ProvideLinkDispatcherIntentFactoryFactory(SwerveModule module) {
    this.module = module;
  }

  @Override
  public LinkDispatcherIntentFactory get() {
    return provideLinkDispatcherIntentFactory(module);
  }

  public static SwerveModule_ProvideLinkDispatcherIntentFactoryFactory create(SwerveModule module) {
    return new SwerveModule_ProvideLinkDispatcherIntentFactoryFactory(module);
  }

  public static LinkDispatcherIntentFactory provideLinkDispatcherIntentFactory(
      SwerveModule instance) {
    return Preconditions.checkNotNull(instance.provideLinkDispatcherIntentFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
