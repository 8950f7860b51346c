/*
 * Declares an AndroidInjector for VideoListActivity, with a Factory that creates one from an
 * activity instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.VideoListActivity;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent extends
    AndroidInjector<VideoListActivity> {
  interface Factory extends AndroidInjector.Factory<VideoListActivity> {}
}
