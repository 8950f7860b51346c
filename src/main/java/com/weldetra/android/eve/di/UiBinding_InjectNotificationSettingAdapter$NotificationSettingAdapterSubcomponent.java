/*
 * Dagger-Android injector type for NotificationSettingAdapter: inject fills a given instance's
 * members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.notification.NotificationSettingAdapter;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of NotificationSettingAdapter.
 */
public interface UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent extends AndroidInjector<NotificationSettingAdapter> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<NotificationSettingAdapter> {

	}

}
