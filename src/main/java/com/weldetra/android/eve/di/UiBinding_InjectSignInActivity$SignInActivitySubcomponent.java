/*
 * Dagger-Android injector type for SignInActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.landing.SignInActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of SignInActivity.
 */
public interface UiBinding_InjectSignInActivity$SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<SignInActivity> {

	}

}
