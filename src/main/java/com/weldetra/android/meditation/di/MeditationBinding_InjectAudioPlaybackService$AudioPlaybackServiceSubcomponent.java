/*
 * Dagger AndroidInjector subcomponent for AudioPlaybackService, with a nested Factory that builds
 * the injector which fills that service's dependencies.
 */
package com.weldetra.android.meditation.di;

import com.weldetra.android.meditation.audio.service.AudioPlaybackService;

import dagger.android.AndroidInjector;

public interface MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent extends AndroidInjector<AudioPlaybackService> {
  interface Factory extends AndroidInjector.Factory<AudioPlaybackService> {}
}
