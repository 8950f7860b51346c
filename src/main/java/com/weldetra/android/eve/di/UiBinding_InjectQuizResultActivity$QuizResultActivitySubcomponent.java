/*
 * Dagger-Android injector type for QuizResultActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.QuizResultActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of QuizResultActivity.
 */
public interface UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent extends AndroidInjector<QuizResultActivity> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<QuizResultActivity> {

	}

}
