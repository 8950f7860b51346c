/*
 * Dagger-Android injector type for GridQuizFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.GridQuizFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of GridQuizFragment.
 */
public interface UiBinding_InjectGridQuizFragment$GridQuizFragmentSubcomponent extends AndroidInjector<GridQuizFragment> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<GridQuizFragment> {

	}

}
