/*
 * Dagger-Android injector type for HealthLogFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.cycleday.HealthLogFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of HealthLogFragment.
 */
public interface UiBinding_InjectHealthLogFragment$HealthLogFragmentSubcomponent extends AndroidInjector<HealthLogFragment> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<HealthLogFragment> {

	}

}
