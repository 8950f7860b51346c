/*
 * Declares an AndroidInjector for VideoFeedItemHolder, with a Factory that creates one from a
 * holder instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.videolist.VideoFeedItemHolder;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent extends
    AndroidInjector<VideoFeedItemHolder> {
  interface Factory extends AndroidInjector.Factory<VideoFeedItemHolder> {}
}
