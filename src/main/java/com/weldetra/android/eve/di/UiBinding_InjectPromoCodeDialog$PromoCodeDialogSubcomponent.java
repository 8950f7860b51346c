/*
 * Dagger-Android injector type for PromoCodeDialog: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.PromoCodeDialog;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of PromoCodeDialog.
 */
public interface UiBinding_InjectPromoCodeDialog$PromoCodeDialogSubcomponent extends AndroidInjector<PromoCodeDialog> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<PromoCodeDialog> {

	}

}
