/*
 * Dagger Android injector for CycleHistoryActivity; the nested Factory creates it from a given
 * activity instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.cycleanalysis.CycleHistoryActivity;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectCycleHistoryActivity$CycleHistoryActivitySubcomponent extends AndroidInjector<CycleHistoryActivity> {

	interface Factory extends AndroidInjector.Factory<CycleHistoryActivity> {

	}

}
