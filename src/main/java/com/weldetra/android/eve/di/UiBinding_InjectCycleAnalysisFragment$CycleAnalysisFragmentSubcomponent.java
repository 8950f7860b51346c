/*
 * Dagger Android injector for CycleAnalysisFragment; the nested Factory creates it from a given
 * fragment instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.cycleanalysis.CycleAnalysisFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectCycleAnalysisFragment$CycleAnalysisFragmentSubcomponent extends AndroidInjector<CycleAnalysisFragment> {

	interface Factory extends AndroidInjector.Factory<CycleAnalysisFragment> {

	}

}
