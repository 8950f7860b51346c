/*
 * Dagger-Android injector type for InviteBFFPopupActivity: inject fills a given instance's
 * members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.InviteBFFPopupActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of InviteBFFPopupActivity.
 */
public interface UiBinding_InjectInviteBFFPopupActivity$InviteBFFPopupActivitySubcomponent extends AndroidInjector<InviteBFFPopupActivity> {

	/**
	 * create(instance) builds the subcomponent for each injected instance.
	 */
	interface Factory extends AndroidInjector.Factory<InviteBFFPopupActivity> {

	}

}
