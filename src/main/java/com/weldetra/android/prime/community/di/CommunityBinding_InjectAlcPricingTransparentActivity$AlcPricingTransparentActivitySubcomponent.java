/*
 * Dagger Android subcomponent that injects an AlcPricingTransparentActivity; its nested Factory is
 * what the Android injection map uses to create that injector.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.ui.AlcPricingTransparentActivity;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent extends AndroidInjector<AlcPricingTransparentActivity> {
  interface Factory extends AndroidInjector.Factory<AlcPricingTransparentActivity> {
  }
}
