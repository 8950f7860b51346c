/*
 * Dagger-Android injector type for UpdatePasswordFragment: inject fills a given instance's
 * members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.utils.UpdatePasswordFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of UpdatePasswordFragment.
 */
public interface UiBinding_InjectUpdatePasswordFragment$UpdatePasswordFragmentSubcomponent extends AndroidInjector<UpdatePasswordFragment> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<UpdatePasswordFragment> {

	}

}
