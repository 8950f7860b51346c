/*
 * Dagger-Android injector type for ListQuizFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.ListQuizFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of ListQuizFragment.
 */
public interface UiBinding_InjectListQuizFragment$ListQuizFragmentSubcomponent extends AndroidInjector<ListQuizFragment> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<ListQuizFragment> {

	}

}
