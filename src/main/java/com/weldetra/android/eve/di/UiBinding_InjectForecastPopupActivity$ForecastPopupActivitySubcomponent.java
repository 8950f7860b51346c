/*
 * Dagger Android injector for ForecastPopupActivity; the nested Factory creates one per activity
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.ForecastPopupActivity;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectForecastPopupActivity$ForecastPopupActivitySubcomponent extends AndroidInjector<ForecastPopupActivity> {

	interface Factory extends AndroidInjector.Factory<ForecastPopupActivity> {

	}

}
