/*
 * Dagger-Android injector type for HomeGemSettingActivity: inject fills a given instance's
 * members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.HomeGemSettingActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of HomeGemSettingActivity.
 */
public interface UiBinding_InjectHomeGemSettingActivity$HomeGemSettingActivitySubcomponent extends AndroidInjector<HomeGemSettingActivity> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<HomeGemSettingActivity> {

	}

}
