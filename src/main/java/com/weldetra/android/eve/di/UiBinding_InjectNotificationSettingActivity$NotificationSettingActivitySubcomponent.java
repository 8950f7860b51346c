/*
 * Dagger-Android injector type for NotificationSettingActivity: inject fills a given instance's
 * members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.notification.NotificationSettingActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of NotificationSettingActivity.
 */
public interface UiBinding_InjectNotificationSettingActivity$NotificationSettingActivitySubcomponent extends AndroidInjector<NotificationSettingActivity> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<NotificationSettingActivity> {

	}

}
