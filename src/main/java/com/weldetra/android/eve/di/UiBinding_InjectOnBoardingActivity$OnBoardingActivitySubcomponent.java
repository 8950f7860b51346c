/*
 * Dagger-Android injector type for OnBoardingActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of OnBoardingActivity.
 */
public interface UiBinding_InjectOnBoardingActivity$OnBoardingActivitySubcomponent extends AndroidInjector<OnBoardingActivity> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<OnBoardingActivity> {

	}

}
