/*
 * Dagger AndroidInjector subcomponent for MTPackageListActivity, with a nested Factory that builds
 * the injector which fills that activity's dependencies.
 */
package com.weldetra.android.meditation.di;

import com.weldetra.android.meditation.MTPackageListActivity;

import dagger.android.AndroidInjector;

public interface MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent extends AndroidInjector<MTPackageListActivity> {
  interface Factory extends AndroidInjector.Factory<MTPackageListActivity> {}
}
