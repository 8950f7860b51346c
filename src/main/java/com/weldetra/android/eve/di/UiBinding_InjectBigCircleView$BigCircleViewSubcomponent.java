/*
 * Dagger Android injector for BigCircleView; the nested Factory creates one per view instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.cycle.chart.BigCircleView;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectBigCircleView$BigCircleViewSubcomponent extends AndroidInjector<BigCircleView> {

	interface Factory extends AndroidInjector.Factory<BigCircleView> {

	}

}
