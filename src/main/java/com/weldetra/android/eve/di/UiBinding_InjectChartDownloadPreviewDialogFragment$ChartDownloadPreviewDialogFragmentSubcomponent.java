/*
 * Dagger Android injector for ChartDownloadPreviewDialogFragment; its nested Factory builds the
 * injector from a given fragment instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.chart.ChartDownloadPreviewDialogFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectChartDownloadPreviewDialogFragment$ChartDownloadPreviewDialogFragmentSubcomponent extends AndroidInjector<ChartDownloadPreviewDialogFragment> {

	interface Factory extends AndroidInjector.Factory<ChartDownloadPreviewDialogFragment> {

	}

}
