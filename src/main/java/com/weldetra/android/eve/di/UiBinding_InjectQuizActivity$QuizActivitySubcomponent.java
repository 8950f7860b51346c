/*
 * Dagger-Android injector type for QuizActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.QuizActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of QuizActivity.
 */
public interface UiBinding_InjectQuizActivity$QuizActivitySubcomponent extends AndroidInjector<QuizActivity> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<QuizActivity> {

	}

}
