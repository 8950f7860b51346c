/*
 * Dagger-Android injector type for WelcomeActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.landing.WelcomeActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of WelcomeActivity.
 */
public interface UiBinding_InjectWelcomeActivity$WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<WelcomeActivity> {

	}

}
