/*
 * Dagger Android injector for CycleViewActivity; the nested Factory creates one per activity
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.cycle.CycleViewActivity;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectCycleViewActivity$CycleViewActivitySubcomponent extends AndroidInjector<CycleViewActivity> {

	interface Factory extends AndroidInjector.Factory<CycleViewActivity> {

	}

}
