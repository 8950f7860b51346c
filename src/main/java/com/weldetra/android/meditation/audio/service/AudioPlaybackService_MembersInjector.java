/*
 * Static helper that assigns a supplied MTInterface to an AudioPlaybackService's mtInterface
 * field, replacing any previous value; null is stored as given.
 */
package com.weldetra.android.meditation.audio.service;

import com.weldetra.android.meditation.di.MTInterface;

public final class AudioPlaybackService_MembersInjector {
  public static void injectMtInterface(AudioPlaybackService instance, MTInterface mtInterface) {
    instance.mtInterface = mtInterface;
  }
}
