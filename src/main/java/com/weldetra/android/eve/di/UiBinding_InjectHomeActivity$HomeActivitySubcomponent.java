/*
 * Dagger-Android injector type for HomeActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.HomeActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of HomeActivity.
 */
public interface UiBinding_InjectHomeActivity$HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<HomeActivity> {

	}

}
