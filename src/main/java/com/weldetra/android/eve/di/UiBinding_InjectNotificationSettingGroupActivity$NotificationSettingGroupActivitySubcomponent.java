/*
 * Dagger-Android injector type for NotificationSettingGroupActivity: inject fills a given
 * instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.notification.NotificationSettingGroupActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of NotificationSettingGroupActivity.
 */
public interface UiBinding_InjectNotificationSettingGroupActivity$NotificationSettingGroupActivitySubcomponent extends AndroidInjector<NotificationSettingGroupActivity> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<NotificationSettingGroupActivity> {

	}

}
