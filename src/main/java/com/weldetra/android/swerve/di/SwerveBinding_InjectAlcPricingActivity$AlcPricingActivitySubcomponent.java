package com.weldetra.android.swerve.di;

import com.weldetra.android.swerve.AlcPricingActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of AlcPricingActivity.
 */
public interface SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent extends AndroidInjector<AlcPricingActivity> {

	interface Factory extends AndroidInjector.Factory<AlcPricingActivity> {

	}

}
