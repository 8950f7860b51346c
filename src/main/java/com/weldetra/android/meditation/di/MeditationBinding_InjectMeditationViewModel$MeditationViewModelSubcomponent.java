/*
 * Dagger AndroidInjector subcomponent for MeditationViewModel, with a nested Factory that builds
 * the injector which fills its dependencies.
 */
package com.weldetra.android.meditation.di;

import com.weldetra.android.meditation.MeditationViewModel;

import dagger.android.AndroidInjector;

public interface MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent extends AndroidInjector<MeditationViewModel> {
  interface Factory extends AndroidInjector.Factory<MeditationViewModel> {}
}
