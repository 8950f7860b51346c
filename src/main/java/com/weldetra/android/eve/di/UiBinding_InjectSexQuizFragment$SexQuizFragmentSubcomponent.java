/*
 * Dagger-Android injector type for SexQuizFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.SexQuizFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of SexQuizFragment.
 */
public interface UiBinding_InjectSexQuizFragment$SexQuizFragmentSubcomponent extends AndroidInjector<SexQuizFragment> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<SexQuizFragment> {

	}

}
