/*
 * Dagger-Android injector type for QuizResultFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.QuizResultFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of QuizResultFragment.
 */
public interface UiBinding_InjectQuizResultFragment$QuizResultFragmentSubcomponent extends AndroidInjector<QuizResultFragment> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<QuizResultFragment> {

	}

}
