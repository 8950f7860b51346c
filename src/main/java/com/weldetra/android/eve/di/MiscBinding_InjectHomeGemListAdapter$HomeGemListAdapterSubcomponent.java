/*
 * Declares the Dagger Android subcomponent that injects HomeGemListAdapter, with a nested Factory
 * for creating the injector.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.HomeGemListAdapter;

import dagger.android.AndroidInjector;

public abstract interface MiscBinding_InjectHomeGemListAdapter$HomeGemListAdapterSubcomponent extends AndroidInjector<HomeGemListAdapter> {
  interface Factory extends AndroidInjector.Factory<HomeGemListAdapter> {}
}
