/*
 * Dagger-Android injector type for PeriodEditorLogActivity: inject fills a given instance's
 * members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.onboarding.PeriodEditorLogActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of PeriodEditorLogActivity.
 */
public interface UiBinding_InjectPeriodEditorLogActivity$PeriodEditorLogActivitySubcomponent extends AndroidInjector<PeriodEditorLogActivity> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<PeriodEditorLogActivity> {

	}

}
