/*
 * Dagger-Android injector type for InsightPopupFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.insight.InsightPopupFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of InsightPopupFragment.
 */
public interface UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent extends AndroidInjector<InsightPopupFragment> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<InsightPopupFragment> {

	}

}
