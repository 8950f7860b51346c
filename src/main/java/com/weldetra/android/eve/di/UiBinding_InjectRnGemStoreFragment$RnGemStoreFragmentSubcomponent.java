/*
 * Dagger-Android injector type for RnGemStoreFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.RnGemStoreFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of RnGemStoreFragment.
 */
public interface UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent extends AndroidInjector<RnGemStoreFragment> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<RnGemStoreFragment> {

	}

}
