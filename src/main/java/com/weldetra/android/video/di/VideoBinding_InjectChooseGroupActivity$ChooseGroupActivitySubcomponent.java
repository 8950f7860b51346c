/*
 * Declares an AndroidInjector for ChooseGroupActivity, with a Factory that creates one from an
 * activity instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.ChooseGroupActivity;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent extends
    AndroidInjector<ChooseGroupActivity> {
  interface Factory extends AndroidInjector.Factory<ChooseGroupActivity> {}
}
