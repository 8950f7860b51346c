/*
 * Dagger-Android injector type for SignUpActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.landing.SignUpActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of SignUpActivity.
 */
public interface UiBinding_InjectSignUpActivity$SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<SignUpActivity> {

	}

}
