/*
 * Supplies BuildInfo to Dagger by calling CommunityModule.provideBuildInfo on the held module each
 * time get() runs, with no other dependencies.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.prime.community.di.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityModule_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  public final CommunityModule module;

  public CommunityModule_ProvideBuildInfoFactory(CommunityModule module) {
    this.module = module;
  }

  @Override public BuildInfo get() {
    return provideBuildInfo(module);
  }

  public static CommunityModule_ProvideBuildInfoFactory create(CommunityModule module) {
    return new CommunityModule_ProvideBuildInfoFactory(module);
  }

  public static BuildInfo provideBuildInfo(CommunityModule instance) {
    // A null from the module method makes checkNotNull throw a NullPointerException instead of
    // handing null to the graph.
    return Preconditions.checkNotNull(instance.provideBuildInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
