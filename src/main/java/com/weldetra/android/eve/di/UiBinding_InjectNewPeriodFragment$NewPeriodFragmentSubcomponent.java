/*
 * Dagger-Android injector type for NewPeriodFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.utils.NewPeriodFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of NewPeriodFragment.
 */
public interface UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent extends AndroidInjector<NewPeriodFragment> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<NewPeriodFragment> {

	}

}
