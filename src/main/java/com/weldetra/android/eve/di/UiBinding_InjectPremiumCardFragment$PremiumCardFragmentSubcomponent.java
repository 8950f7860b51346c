/*
 * Dagger-Android injector type for PremiumCardFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.PremiumCardFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of PremiumCardFragment.
 */
public interface UiBinding_InjectPremiumCardFragment$PremiumCardFragmentSubcomponent extends AndroidInjector<PremiumCardFragment> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<PremiumCardFragment> {

	}

}
