/*
 * Dagger Android injector for ForecastFragment; the nested Factory creates one per fragment
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.cycle.ForecastFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectForecastFragment$ForecastFragmentSubcomponent extends AndroidInjector<ForecastFragment> {

	interface Factory extends AndroidInjector.Factory<ForecastFragment> {

	}

}
