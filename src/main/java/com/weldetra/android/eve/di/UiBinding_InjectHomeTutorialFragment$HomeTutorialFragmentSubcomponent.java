/*
 * Dagger-Android injector type for HomeTutorialFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.HomeTutorialFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of HomeTutorialFragment.
 */
public interface UiBinding_InjectHomeTutorialFragment$HomeTutorialFragmentSubcomponent extends AndroidInjector<HomeTutorialFragment> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<HomeTutorialFragment> {

	}

}
