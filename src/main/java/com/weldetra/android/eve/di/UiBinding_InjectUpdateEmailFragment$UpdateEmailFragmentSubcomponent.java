/*
 * Dagger-Android injector type for UpdateEmailFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.utils.UpdateEmailFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of UpdateEmailFragment.
 */
public interface UiBinding_InjectUpdateEmailFragment$UpdateEmailFragmentSubcomponent extends AndroidInjector<UpdateEmailFragment> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<UpdateEmailFragment> {

	}

}
