/*
 * Dagger factory that gets Retrofit from its provider only when get() runs, then hands it to
 * VideoModule.provideVideoApi. If the module returns null, Preconditions.checkNotNull throws with
 * the given message instead of passing null on.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.video.rest.VideoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds VideoApi from the shared Retrofit on each get().
 */
public final class VideoModule_ProvideVideoApiFactory implements Factory<VideoApi> {
  private final VideoModule module;
  private final Provider<Retrofit> retrofitProvider;

  public VideoModule_ProvideVideoApiFactory(VideoModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public VideoApi get() {
    return provideVideoApi(module, retrofitProvider.get());
  }

  /**
   * The static form lets generated code call the module without building a factory instance.
   */
  public static VideoApi provideVideoApi(VideoModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideVideoApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
