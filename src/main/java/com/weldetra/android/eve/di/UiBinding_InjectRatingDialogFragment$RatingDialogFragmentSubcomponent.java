/*
 * Dagger-Android injector type for RatingDialogFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.widget.RatingDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of RatingDialogFragment.
 */
public interface UiBinding_InjectRatingDialogFragment$RatingDialogFragmentSubcomponent extends AndroidInjector<RatingDialogFragment> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<RatingDialogFragment> {

	}

}
