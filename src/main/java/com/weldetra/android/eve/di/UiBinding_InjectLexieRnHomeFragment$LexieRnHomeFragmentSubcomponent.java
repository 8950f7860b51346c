/*
 * Dagger-Android injector type for LexieRnHomeFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.LexieRnHomeFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of LexieRnHomeFragment.
 */
public interface UiBinding_InjectLexieRnHomeFragment$LexieRnHomeFragmentSubcomponent extends AndroidInjector<LexieRnHomeFragment> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<LexieRnHomeFragment> {

	}

}
