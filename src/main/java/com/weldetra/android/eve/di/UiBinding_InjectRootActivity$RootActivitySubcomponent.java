/*
 * Dagger-Android injector type for RootActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.RootActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of RootActivity.
 */
public interface UiBinding_InjectRootActivity$RootActivitySubcomponent extends AndroidInjector<RootActivity> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<RootActivity> {

	}

}
