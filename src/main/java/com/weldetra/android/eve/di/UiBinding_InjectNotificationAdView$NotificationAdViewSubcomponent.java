/*
 * Dagger-Android injector type for NotificationAdView: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.ads.NotificationAdView;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of NotificationAdView.
 */
public interface UiBinding_InjectNotificationAdView$NotificationAdViewSubcomponent extends AndroidInjector<NotificationAdView> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<NotificationAdView> {

	}

}
