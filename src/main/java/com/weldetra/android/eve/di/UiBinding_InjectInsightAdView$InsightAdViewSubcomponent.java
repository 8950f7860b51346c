/*
 * Dagger-Android injector type for InsightAdView: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.insight.InsightAdView;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of InsightAdView.
 */
public interface UiBinding_InjectInsightAdView$InsightAdViewSubcomponent extends AndroidInjector<InsightAdView> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<InsightAdView> {

	}

}
