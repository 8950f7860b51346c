/*
 * Dagger Android injector for ChartViewModel; the nested Factory creates one per view-model
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.chart.ChartViewModel;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectChartViewModel$ChartViewModelSubcomponent extends AndroidInjector<ChartViewModel> {

	interface Factory extends AndroidInjector.Factory<ChartViewModel> {

	}

}
