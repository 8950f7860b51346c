/*
 * Static entry point that asks a SwerveModule for its BuildConfigInfo binding.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.swerve.di.BuildConfigInfo;

import dagger.internal.Preconditions;

public final class SwerveModule_ProvideBuildConfigInfoFactory {
  public static BuildConfigInfo provideBuildConfigInfo(SwerveModule instance) {
    // A null from the module throws a NullPointerException here instead of reaching consumers.
    return Preconditions.checkNotNull(instance.provideBuildConfigInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
