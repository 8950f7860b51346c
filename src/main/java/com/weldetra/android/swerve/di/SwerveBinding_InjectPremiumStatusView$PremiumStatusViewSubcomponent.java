package com.weldetra.android.swerve.di;

import com.weldetra.android.swerve.widget.PremiumStatusView;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of PremiumStatusView.
 */
public interface SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent extends AndroidInjector<PremiumStatusView> {

	interface Factory extends AndroidInjector.Factory<PremiumStatusView> {

	}

}
