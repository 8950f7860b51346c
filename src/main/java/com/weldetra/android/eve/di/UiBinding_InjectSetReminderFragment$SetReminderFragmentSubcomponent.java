/*
 * Dagger-Android injector type for SetReminderFragment: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.notification.SetReminderFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of SetReminderFragment.
 */
public interface UiBinding_InjectSetReminderFragment$SetReminderFragmentSubcomponent extends AndroidInjector<SetReminderFragment> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<SetReminderFragment> {

	}

}
