/*
 * Declares an AndroidInjector for VideoListFragment, with a Factory that creates one from a
 * fragment instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.videolist.VideoListFragment;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent extends
    AndroidInjector<VideoListFragment> {
  interface Factory extends AndroidInjector.Factory<VideoListFragment> {}
}
