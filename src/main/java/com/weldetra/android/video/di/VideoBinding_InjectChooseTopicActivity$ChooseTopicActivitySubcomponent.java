/*
 * Declares an AndroidInjector for ChooseTopicActivity, with a Factory that creates one from an
 * activity instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.ChooseTopicActivity;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent extends
    AndroidInjector<ChooseTopicActivity> {
  interface Factory extends AndroidInjector.Factory<ChooseTopicActivity> {}
}
