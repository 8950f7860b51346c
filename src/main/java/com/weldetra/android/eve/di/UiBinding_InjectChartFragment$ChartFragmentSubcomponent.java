/*
 * Dagger Android injector for ChartFragment; the nested Factory creates one per fragment instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.chart.ChartFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectChartFragment$ChartFragmentSubcomponent extends AndroidInjector<ChartFragment> {

	interface Factory extends AndroidInjector.Factory<ChartFragment> {

	}

}
