/*
 * Declares an AndroidInjector for VideoListActivity2, with a Factory that creates one from an
 * activity instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.videolist.VideoListActivity2;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent extends
    AndroidInjector<VideoListActivity2> {
  interface Factory extends AndroidInjector.Factory<VideoListActivity2> {}
}
