/*
 * Assigns the VideoConfigInterface directly to the view model's field, which therefore cannot be
 * private.
 */
package com.weldetra.android.video.videoeditor.trimmer;

import com.weldetra.android.video.di.VideoConfigInterface;

public final class TrimVideoViewModel_MembersInjector {

  public static void injectConfig(TrimVideoViewModel trimVideoViewModel,
      VideoConfigInterface videoConfig) {
    trimVideoViewModel.videoConfig = videoConfig;
  }
}
