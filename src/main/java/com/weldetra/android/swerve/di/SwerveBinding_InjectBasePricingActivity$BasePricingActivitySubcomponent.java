package com.weldetra.android.swerve.di;

import com.weldetra.android.swerve.BasePricingActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of BasePricingActivity.
 */
public interface SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent extends AndroidInjector<BasePricingActivity> {

	interface Factory extends AndroidInjector.Factory<BasePricingActivity> {

	}

}
