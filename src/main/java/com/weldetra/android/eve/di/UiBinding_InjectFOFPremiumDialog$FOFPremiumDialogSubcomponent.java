/*
 * Dagger Android injector for FOFPremiumDialog; the nested Factory creates one per dialog
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.widget.FOFPremiumDialog;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent extends AndroidInjector<FOFPremiumDialog> {

	interface Factory extends AndroidInjector.Factory<FOFPremiumDialog> {

	}

}
