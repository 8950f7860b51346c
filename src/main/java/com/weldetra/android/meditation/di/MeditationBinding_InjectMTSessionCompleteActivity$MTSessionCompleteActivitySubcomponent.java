/*
 * Dagger AndroidInjector subcomponent for MTSessionCompleteActivity, with a nested Factory that
 * builds the injector which fills that activity's dependencies.
 */
package com.weldetra.android.meditation.di;

import com.weldetra.android.meditation.MTSessionCompleteActivity;

import dagger.android.AndroidInjector;

public interface MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent extends AndroidInjector<MTSessionCompleteActivity> {
  interface Factory extends AndroidInjector.Factory<MTSessionCompleteActivity> {}
}
