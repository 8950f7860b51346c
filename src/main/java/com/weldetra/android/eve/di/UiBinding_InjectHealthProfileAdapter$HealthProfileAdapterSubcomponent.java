/*
 * Dagger-Android injector type for HealthProfileAdapter: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.healthprofile.HealthProfileAdapter;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of HealthProfileAdapter.
 */
public interface UiBinding_InjectHealthProfileAdapter$HealthProfileAdapterSubcomponent extends AndroidInjector<HealthProfileAdapter> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<HealthProfileAdapter> {

	}

}
