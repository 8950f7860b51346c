/*
 * Declares an AndroidInjector for PostVideoActivity, with a Factory that creates one from an
 * activity instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.PostVideoActivity;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent extends
    AndroidInjector<PostVideoActivity> {
  interface Factory extends AndroidInjector.Factory<PostVideoActivity> {}
}
