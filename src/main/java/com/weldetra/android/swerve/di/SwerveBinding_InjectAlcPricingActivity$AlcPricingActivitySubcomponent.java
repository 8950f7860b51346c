/*
 * Declares the Dagger Android subcomponent that fills AlcPricingActivity's injected fields. Dagger
 * generates the implementation, and the Factory creates one injector for each activity instance.
 */
package com.weldetra.android.swerve.di;

import com.weldetra.android.swerve.AlcPricingActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into AlcPricingActivity instances.
 */
public interface SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent extends AndroidInjector<AlcPricingActivity> {
  interface Factory extends AndroidInjector.Factory<AlcPricingActivity> {}
}
