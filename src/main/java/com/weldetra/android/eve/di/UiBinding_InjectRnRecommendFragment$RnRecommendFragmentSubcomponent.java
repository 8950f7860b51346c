/*
 * Dagger-Android injector type for RnRecommendFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.recommend.RnRecommendFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of RnRecommendFragment.
 */
public interface UiBinding_InjectRnRecommendFragment$RnRecommendFragmentSubcomponent extends AndroidInjector<RnRecommendFragment> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<RnRecommendFragment> {

	}

}
