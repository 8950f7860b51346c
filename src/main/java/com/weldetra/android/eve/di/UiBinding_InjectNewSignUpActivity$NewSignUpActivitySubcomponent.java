/*
 * Dagger-Android injector type for NewSignUpActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of NewSignUpActivity.
 */
public interface UiBinding_InjectNewSignUpActivity$NewSignUpActivitySubcomponent extends AndroidInjector<NewSignUpActivity> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<NewSignUpActivity> {

	}

}
