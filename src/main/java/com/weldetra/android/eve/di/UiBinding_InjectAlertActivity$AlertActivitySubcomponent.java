/*
 * Dagger Android injector for AlertActivity; the nested Factory creates one per activity instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.alert.AlertActivity;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectAlertActivity$AlertActivitySubcomponent extends AndroidInjector<AlertActivity> {

	interface Factory extends AndroidInjector.Factory<AlertActivity> {

	}

}
