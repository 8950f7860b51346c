/*
 * Dagger-Android injector type for HomeGemAdView: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.ads.HomeGemAdView;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of HomeGemAdView.
 */
public interface UiBinding_InjectHomeGemAdView$HomeGemAdViewSubcomponent extends AndroidInjector<HomeGemAdView> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<HomeGemAdView> {

	}

}
