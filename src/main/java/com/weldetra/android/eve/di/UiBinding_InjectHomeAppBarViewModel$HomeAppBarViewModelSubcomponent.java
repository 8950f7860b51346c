/*
 * Dagger-Android injector type for HomeAppBarViewModel: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.HomeAppBarViewModel;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of HomeAppBarViewModel.
 */
public interface UiBinding_InjectHomeAppBarViewModel$HomeAppBarViewModelSubcomponent extends AndroidInjector<HomeAppBarViewModel> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<HomeAppBarViewModel> {

	}

}
