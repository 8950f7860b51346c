/*
 * Dagger Android injector for GemsPricingTransparentActivity; its nested Factory builds the
 * injector from a given activity instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.GemsPricingTransparentActivity;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectGemsPricingTransparentActivity$GemsPricingTransparentActivitySubcomponent extends AndroidInjector<GemsPricingTransparentActivity> {

	interface Factory extends AndroidInjector.Factory<GemsPricingTransparentActivity> {

	}

}
