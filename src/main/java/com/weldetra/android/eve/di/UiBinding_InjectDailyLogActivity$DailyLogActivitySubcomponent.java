/*
 * Dagger Android injector for DailyLogActivity; the nested Factory creates one per activity
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.log.DailyLogActivity;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectDailyLogActivity$DailyLogActivitySubcomponent extends AndroidInjector<DailyLogActivity> {

	interface Factory extends AndroidInjector.Factory<DailyLogActivity> {

	}

}
