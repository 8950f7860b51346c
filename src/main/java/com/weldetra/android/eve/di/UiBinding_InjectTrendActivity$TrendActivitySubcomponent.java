/*
 * Dagger-Android injector type for TrendActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.trend.TrendActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of TrendActivity.
 */
public interface UiBinding_InjectTrendActivity$TrendActivitySubcomponent extends AndroidInjector<TrendActivity> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<TrendActivity> {

	}

}
