/*
 * Dagger-Android injector type for ResetPasswordDialogFragment: inject fills a given instance's
 * members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.landing.ResetPasswordDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of ResetPasswordDialogFragment.
 */
public interface UiBinding_InjectResetPasswordDialogFragment$ResetPasswordDialogFragmentSubcomponent extends AndroidInjector<ResetPasswordDialogFragment> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<ResetPasswordDialogFragment> {

	}

}
