/*
 * Declares an AndroidInjector for NativoVideoAdsFeed, with a Factory that creates one from a feed
 * instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.ads.NativoVideoAdsFeed;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent extends
    AndroidInjector<NativoVideoAdsFeed> {
  interface Factory extends AndroidInjector.Factory<NativoVideoAdsFeed> {}
}
