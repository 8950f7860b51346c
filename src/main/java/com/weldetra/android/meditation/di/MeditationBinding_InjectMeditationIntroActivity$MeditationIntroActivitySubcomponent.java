/*
 * Dagger AndroidInjector subcomponent for MeditationIntroActivity, with a nested Factory that
 * builds the injector which fills that activity's dependencies.
 */
package com.weldetra.android.meditation.di;

import com.weldetra.android.meditation.MeditationIntroActivity;

import dagger.android.AndroidInjector;

public interface MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent extends AndroidInjector<MeditationIntroActivity> {
  interface Factory extends AndroidInjector.Factory<MeditationIntroActivity> {}
}
