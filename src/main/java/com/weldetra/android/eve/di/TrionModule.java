/*
 * Dagger module whose only binding is a member-less anonymous BuildInfo.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.trion.build.BuildInfo;

import dagger.Provides;

public class TrionModule {
  @Provides
  BuildInfo provideBuildInfo() {
    return new BuildInfo() {
    };
  }
}
