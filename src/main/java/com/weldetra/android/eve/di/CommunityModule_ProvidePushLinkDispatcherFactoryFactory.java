/*
 * Supplies CommunityLinkDispatcher.PushLinkDispatcherFactory to Dagger by calling
 * CommunityModule.provideLinkDispatcherFactory on the held module for each get(), with no other
 * dependencies.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.prime.link.CommunityLinkDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityModule_ProvidePushLinkDispatcherFactoryFactory implements Factory<CommunityLinkDispatcher.PushLinkDispatcherFactory> {
  public final CommunityModule module;

  public CommunityModule_ProvidePushLinkDispatcherFactoryFactory(CommunityModule module) {
    this.module = module;
  }

  @Override public CommunityLinkDispatcher.PushLinkDispatcherFactory get() {
    return providePushLinkDispatcherFactory(module);
  }

  public static CommunityModule_ProvidePushLinkDispatcherFactoryFactory create(
      CommunityModule module) {
    return new CommunityModule_ProvidePushLinkDispatcherFactoryFactory(module);
  }

  /**
   * The static form gives callers the same null-checked result without a factory instance; the
   * module method it calls is provideLinkDispatcherFactory, whose name differs from this one.
   */
  public static CommunityLinkDispatcher.PushLinkDispatcherFactory providePushLinkDispatcherFactory(
      CommunityModule instance) {
    return Preconditions.checkNotNull(instance.provideLinkDispatcherFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
