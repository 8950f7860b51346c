/*
 * Dagger Android injector for BasePricingTransparentActivity; its nested Factory builds the
 * injector from a given activity instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.BasePricingTransparentActivity;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectBasePricingTransparentActivity$BasePricingTransparentActivitySubcomponent extends AndroidInjector<BasePricingTransparentActivity> {

	interface Factory extends AndroidInjector.Factory<BasePricingTransparentActivity> {

	}

}
