/*
 * Dagger-Android injector type for HealthProfileActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.healthprofile.HealthProfileActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of HealthProfileActivity.
 */
public interface UiBinding_InjectHealthProfileActivity$HealthProfileActivitySubcomponent extends AndroidInjector<HealthProfileActivity> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<HealthProfileActivity> {

	}

}
