/*
 * Supplies the video configuration to the Dagger graph: each get() asks the context provider for a
 * Context and passes it, with the module, to the static provideVideoConfig, which direct callers
 * can also use.
 */
package com.weldetra.android.eve.di;

import android.content.Context;

import com.weldetra.android.video.di.VideoConfigInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the video configuration from the application context on each get().
 */
public final class VideoModule_ProvideVideoConfigFactory implements Factory<VideoConfigInterface> {
  private final VideoModule module;
  private final Provider<Context> contextProvider;

  public VideoModule_ProvideVideoConfigFactory(VideoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public VideoConfigInterface get() {
    return provideVideoConfig(module, contextProvider.get());
  }

  public static VideoConfigInterface provideVideoConfig(VideoModule instance, Context context) {
    // A null from the module becomes a NullPointerException with this message, so a caller never
    // receives a null configuration.
    return Preconditions.checkNotNull(instance.provideVideoConfig(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
