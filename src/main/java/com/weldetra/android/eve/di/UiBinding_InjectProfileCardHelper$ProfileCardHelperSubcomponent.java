/*
 * Dagger-Android injector type for ProfileCardHelper: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.ProfileCardHelper;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of ProfileCardHelper.
 */
public interface UiBinding_InjectProfileCardHelper$ProfileCardHelperSubcomponent extends AndroidInjector<ProfileCardHelper> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<ProfileCardHelper> {

	}

}
