/*
 * Dagger-Android injector type for MeFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.MeFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of MeFragment.
 */
public interface UiBinding_InjectMeFragment$MeFragmentSubcomponent extends AndroidInjector<MeFragment> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<MeFragment> {

	}

}
