/*
 * Dagger-Android injector type for MomentFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.MomentFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of MomentFragment.
 */
public interface UiBinding_InjectMomentFragment$MomentFragmentSubcomponent extends AndroidInjector<MomentFragment> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<MomentFragment> {

	}

}
