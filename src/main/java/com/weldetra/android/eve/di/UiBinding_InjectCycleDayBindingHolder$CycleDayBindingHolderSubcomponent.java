/*
 * Dagger Android injector for CycleDayBindingHolder; the nested Factory creates it from a given
 * holder instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.cycleday.CycleDayBindingHolder;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectCycleDayBindingHolder$CycleDayBindingHolderSubcomponent extends AndroidInjector<CycleDayBindingHolder> {

	interface Factory extends AndroidInjector.Factory<CycleDayBindingHolder> {

	}

}
