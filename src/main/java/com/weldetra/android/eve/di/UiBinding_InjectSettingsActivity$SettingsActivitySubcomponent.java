/*
 * Dagger-Android injector type for SettingsActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.me.SettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of SettingsActivity.
 */
public interface UiBinding_InjectSettingsActivity$SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<SettingsActivity> {

	}

}
