/*
 * Dagger-Android injector type for ProfileAdView: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.ads.ProfileAdView;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of ProfileAdView.
 */
public interface UiBinding_InjectProfileAdView$ProfileAdViewSubcomponent extends AndroidInjector<ProfileAdView> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<ProfileAdView> {

	}

}
