/*
 * Dagger Android injector for CycleAdView, created per view instance by the nested Factory.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.ads.CycleAdView;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectCycleAdView$CycleAdViewSubcomponent extends AndroidInjector<CycleAdView> {

	interface Factory extends AndroidInjector.Factory<CycleAdView> {

	}

}
