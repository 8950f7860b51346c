/*
 * Dagger-Android injector type for HomeFragment3ViewModel: inject fills a given instance's
 * members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.HomeFragment3ViewModel;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of HomeFragment3ViewModel.
 */
public interface UiBinding_InjectHomeFragment3ViewModel$HomeFragment3ViewModelSubcomponent extends AndroidInjector<HomeFragment3ViewModel> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<HomeFragment3ViewModel> {

	}

}
