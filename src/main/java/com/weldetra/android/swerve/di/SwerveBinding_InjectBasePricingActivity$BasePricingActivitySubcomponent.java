/*
 * Declares the Dagger Android subcomponent that fills BasePricingActivity's injected fields.
 * Dagger generates the implementation, and the Factory creates one injector for each activity
 * instance.
 */
package com.weldetra.android.swerve.di;

import com.weldetra.android.swerve.BasePricingActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into BasePricingActivity instances.
 */
public interface SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent extends AndroidInjector<BasePricingActivity> {
  interface Factory extends AndroidInjector.Factory<BasePricingActivity> {}
}
