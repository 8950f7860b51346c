/*
 * Dagger Android injector for DailyLogRowsAdapter; the nested Factory creates one per adapter
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.log.DailyLogRowsAdapter;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectDailyLogRowsAdapter$DailyLogRowsAdapterSubcomponent extends AndroidInjector<DailyLogRowsAdapter> {

	interface Factory extends AndroidInjector.Factory<DailyLogRowsAdapter> {

	}

}
