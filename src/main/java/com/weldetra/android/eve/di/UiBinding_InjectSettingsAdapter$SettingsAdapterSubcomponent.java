/*
 * Dagger-Android injector type for SettingsAdapter: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.me.SettingsAdapter;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of SettingsAdapter.
 */
public interface UiBinding_InjectSettingsAdapter$SettingsAdapterSubcomponent extends AndroidInjector<SettingsAdapter> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<SettingsAdapter> {

	}

}
