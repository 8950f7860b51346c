/*
 * Dagger-Android injector type for JournalActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.journal.JournalActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of JournalActivity.
 */
public interface UiBinding_InjectJournalActivity$JournalActivitySubcomponent extends AndroidInjector<JournalActivity> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<JournalActivity> {

	}

}
