/*
 * Dagger factory that returns TrionModule.provideBuildInfo; because that method builds a new
 * anonymous BuildInfo each time, every get yields a distinct object.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.trion.build.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrionModule_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  private final TrionModule module;

  public TrionModule_ProvideBuildInfoFactory(TrionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BuildInfo get() {
    // Like the other factories, this raises a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideBuildInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuildInfo> create(TrionModule module) {
    return new TrionModule_ProvideBuildInfoFactory(module);
  }
}
