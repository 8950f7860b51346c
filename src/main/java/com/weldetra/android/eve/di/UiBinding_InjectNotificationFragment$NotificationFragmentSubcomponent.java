/*
 * Dagger-Android injector type for NotificationFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.alert.NotificationFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of NotificationFragment.
 */
public interface UiBinding_InjectNotificationFragment$NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<NotificationFragment> {

	}

}
