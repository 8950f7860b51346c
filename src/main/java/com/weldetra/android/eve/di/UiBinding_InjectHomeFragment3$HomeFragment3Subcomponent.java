/*
 * Dagger-Android injector type for HomeFragment3: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.HomeFragment3;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of HomeFragment3.
 */
public interface UiBinding_InjectHomeFragment3$HomeFragment3Subcomponent extends AndroidInjector<HomeFragment3> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<HomeFragment3> {

	}

}
