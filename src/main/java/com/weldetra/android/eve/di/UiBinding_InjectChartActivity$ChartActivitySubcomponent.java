/*
 * Dagger Android injector for ChartActivity; the nested Factory creates one per activity instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.chart.ChartActivity;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectChartActivity$ChartActivitySubcomponent extends AndroidInjector<ChartActivity> {

	interface Factory extends AndroidInjector.Factory<ChartActivity> {

	}

}
