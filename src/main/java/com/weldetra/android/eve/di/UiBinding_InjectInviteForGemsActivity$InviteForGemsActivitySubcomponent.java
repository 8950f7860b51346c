/*
 * Dagger-Android injector type for InviteForGemsActivity: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.InviteForGemsActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of InviteForGemsActivity.
 */
public interface UiBinding_InjectInviteForGemsActivity$InviteForGemsActivitySubcomponent extends AndroidInjector<InviteForGemsActivity> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<InviteForGemsActivity> {

	}

}
